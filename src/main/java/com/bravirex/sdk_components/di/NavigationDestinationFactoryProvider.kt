/*
 * Builds the document step fragment factory, imported under the alias
 * NavigationDestinationFactory, from the prefetch data holder and the countries repository that
 * getCountriesRepo returns.
 */
package com.bravirex.sdk_components.di

import feature.document.step.DocumentStepFragmentFactory as NavigationDestinationFactory

internal class NavigationDestinationFactoryProvider(private val module: AppModule) :
    () -> NavigationDestinationFactory {
    override fun invoke(): NavigationDestinationFactory = NavigationDestinationFactory(
        module.toolsModule.prefetchDataHolder,
        module.toolsModule.getCountriesRepo()
    )
}
