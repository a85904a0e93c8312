/*
 * Success state holding the local PDF path, printed as Success(pdfPath=...).
 */
package esign

data class SuccessState(val pdfPath : String) : ESignState() {
    override fun toString(): String = "Success(pdfPath=$pdfPath)"
}
