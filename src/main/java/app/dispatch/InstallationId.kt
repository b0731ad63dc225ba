/*
 * Pairs a nullable fid with a nullable authToken, and toString prints both values.
 */
package app.dispatch

data class InstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
