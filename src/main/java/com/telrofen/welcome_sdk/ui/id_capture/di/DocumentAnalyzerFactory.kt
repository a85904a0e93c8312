/*
 * Supplies a possibly null DocumentAnalyzer, built from one container dependency and one
 * caller-supplied parameter.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.analysis.document.DocumentAnalyzer
import org.koin.core.definition.Definition

internal val DocumentAnalyzerFactory: Definition<DocumentAnalyzer?> = { params ->
    DocumentAnalyzer.initOrNull(
        get(),
        params.get()
    )
}
