/*
 * Holds optional UI styling for the SDK: a fixed language, five color values and a font pair. The
 * constructor is private, so Builder is the only way to create one. Its setters store a value and
 * return the same builder for chaining, and build copies the current values into a new UIConfig.
 * Any setting whose setter is never called stays null.
 */
package com.bravirex.metamap_sdk.metadata

import androidx.annotation.Keep

/**
 * [UIConfig] is a class for configuring the UI.
 *
 * @param fixedLanguage Locks the language of the UI to a single language.
 */

@Keep
class UIConfig private constructor(
    val fixedLanguage: MetamapLanguage? = null,
    val accentColor: Int? = null,
    val titleTextColor: Int? = null,
    val subtitleTextColor: Int? = null,
    val backgroundColor: Int? = null,
    val lineColor: Int? = null,
    val fontConfig: FontConfig? = null,
) {

    /**
     * The builder class for [UIConfig]. Use [Builder] to create a new [UIConfig] instance.
     */
    @Keep
    class Builder {
        /**
         * Each field mirrors a UIConfig property; calling a setter again replaces the earlier
         * value.
         */
        private var fixedLanguage: MetamapLanguage? = null
        private var accentColor: Int? = null
        private var titleTextColor: Int? = null
        private var subtitleTextColor: Int? = null
        private var backgroundColor: Int? = null
        private var lineColor: Int? = null
        private var fontConfig: FontConfig? = null

        fun fixedLanguage(fixedLanguage: MetamapLanguage): Builder =
            this.apply { this.fixedLanguage = fixedLanguage }

        fun accentColor(accentColor: Int): Builder =
            this.apply { this.accentColor = accentColor }

        fun titleTextColor(titleTextColor: Int): Builder =
            this.apply { this.titleTextColor = titleTextColor }

        fun subtitleTextColor(subtitleTextColor: Int): Builder =
            this.apply { this.subtitleTextColor = subtitleTextColor }

        fun backgroundColor(backgroundColor: Int): Builder =
            this.apply { this.backgroundColor = backgroundColor }

        fun lineColor(lineColor: Int): Builder =
            this.apply { this.lineColor = lineColor }

        fun fontConfig(fontConfig: FontConfig): Builder =
            this.apply { this.fontConfig = fontConfig }

        /**
         * Can be called more than once; each call yields a separate UIConfig, and later setter
         * calls don't change configs already built.
         */
        fun build(): UIConfig = UIConfig(
            fixedLanguage,
            accentColor,
            titleTextColor,
            subtitleTextColor,
            backgroundColor,
            lineColor,
            fontConfig,
        )
    }

}
