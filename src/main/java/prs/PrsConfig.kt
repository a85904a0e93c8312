/*
 * Groups build config, name, version and three build URI strings.
 */
package prs

data class PrsConfig(
    val buildConfig: PrsBuildConfig,
    val buildName: String,
    val resultsBuildUri: String,
    val settingsBuildUri: String,
    val stepBuildUri: String,
    val version: String
)
