/*
 * Stand-in for Media3's StandaloneDatabaseProvider (Media3 is served by no registry here).
 */
package androidx.media3.database

import android.content.Context

class StandaloneDatabaseProvider(context: Context)
