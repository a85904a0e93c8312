package esign

/**
 * State of the e-signature screen: loading the documents, ready, signing, done or failed.
 */
abstract class ESignState
