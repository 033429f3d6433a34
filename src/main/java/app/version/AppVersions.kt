/*
 * Reads the app's own package info and version code.
 */
package app.version

import android.content.Context
import android.content.pm.PackageInfo

object AppVersions {
    fun packageInfo(context: Context): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    /**
     * toInt keeps only the low 32 bits of the long version code.
     */
    fun versionCode(packageInfo: PackageInfo): Int = packageInfo.longVersionCode.toInt()
}
