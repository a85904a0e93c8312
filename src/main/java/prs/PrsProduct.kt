/*
 * Names a product; data-class equality compares name and PrsConfig.
 */
package prs

data class PrsProduct(
    val name: String,
    val prsConfig: PrsConfig
)
