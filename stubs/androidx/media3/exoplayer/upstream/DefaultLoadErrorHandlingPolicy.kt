/*
 * Stand-in for Media3's DefaultLoadErrorHandlingPolicy (Media3 is served by no registry here).
 */
package androidx.media3.exoplayer.upstream

class DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount: Int)
