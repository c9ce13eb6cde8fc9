/*
 * Stand-ins for the uni-app runtime's base types (io.dcloud.uts) that the modules' option and
 * state classes extend, and its marker for fields that JSON must not leave null.
 */
package io.dcloud.uts

open class UTSObject

open class UTSJSONObject

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class JsonNotNull
