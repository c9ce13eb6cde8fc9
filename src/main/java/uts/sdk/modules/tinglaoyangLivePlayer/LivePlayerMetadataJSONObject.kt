/*
 * JSON-object form of the metadata, whose four lateinit fields playByJs copies into
 * LivePlayerMetadata.
 */
package uts.sdk.modules.tinglaoyangLivePlayer

import io.dcloud.uts.UTSJSONObject

open class LivePlayerMetadataJSONObject : UTSJSONObject() {
  open lateinit var title: String
  open lateinit var artist: String
  open lateinit var album: String
  open lateinit var cover: String
}
