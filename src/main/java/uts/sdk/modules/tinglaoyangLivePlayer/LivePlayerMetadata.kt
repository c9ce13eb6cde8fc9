/*
 * Track details of title, artist, album and cover, each a non-null string, accepted by play.
 */
package uts.sdk.modules.tinglaoyangLivePlayer

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LivePlayerMetadata(
  @JsonNotNull open var title: String,
  @JsonNotNull open var artist: String,
  @JsonNotNull open var album: String,
  @JsonNotNull open var cover: String,
) : UTSObject()
