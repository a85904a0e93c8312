/*
 * Pairs one PrsStep with its PrsSettings as one immutable value.
 */
package prs

data class PrsBuildConfig(
    val step: PrsStep,
    val settings: PrsSettings,
)
