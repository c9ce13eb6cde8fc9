/*
 * Snapshot built by getState from the bridge's source URL, playing flag and state string.
 */
package uts.sdk.modules.tinglaoyangLivePlayer

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LivePlayerState(
  @JsonNotNull open var source: String,
  @JsonNotNull open var playing: Boolean = false,
  @JsonNotNull open var state: String,
) : UTSObject()
