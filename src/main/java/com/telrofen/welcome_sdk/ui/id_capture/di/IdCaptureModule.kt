/*
 * Wraps IdCaptureModuleDefinition in a Koin module so it can be loaded into the container.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import org.koin.dsl.module

internal fun idCaptureModule() = module(moduleDeclaration = IdCaptureModuleDefinition)
