/*
 * Supplies the country list used for selection: a fixed table of Country entries whose display
 * names come from string resources, cached in one mutable list that is rebuilt on first use or
 * when the stored app language differs from the configuration's first locale. The lookups by code
 * and from inputs, and the filter, split and sort helpers, reach the list through getCountries, so
 * any of them can trigger a rebuild. splitCountries divides a caller's list into a front group and
 * the rest: the fixed default codes when nothing is selected, otherwise the allowed codes plus the
 * selected country. sortedCountries joins those two groups into one list. A companion check
 * decides from the country code and document type alone whether a document is allowed.
 */
package country.selection

import android.app.Application

import motion.ViewUtils
import motion.ViewUtils.setLocale as setLanguage

import com.bravirex.sdk_components.R
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.input.Input

/**
 * Takes the Application for string lookups and for the locale helper. Creating an instance already
 * builds the list once, because the defaultCountry initializer performs a lookup. Each instance
 * holds its own cache, so separate instances each build their own list.
 */
internal class CountryRepository(private val application: Application) {

    /**
     * The order of these codes matters in two places. The last entry becomes the default country.
     * With no selection, splitCountries puts the matching entries first in exactly this order (US,
     * AR, MX, BR, CL, CO, PE, VE), ahead of everything else.
     */
    private val countryCodes = listOf("US", "AR", "MX", "BR", "CL", "CO", "PE", "VE")

    /**
     * Cache behind getCountries and the only list instance handed back to callers. A rebuild
     * clears and refills it in place rather than replacing it, so a list a caller obtained earlier
     * changes its contents after a language switch.
     */
    private val countries = mutableListOf<Country>()
    /**
     * Resolves to the VE entry through a lookup that runs getCountries during construction. It
     * must therefore stay below countryCodes and countries, which would still be uninitialized if
     * it came first. It is evaluated only once, so its name stays in the language active at
     * construction, even after later rebuilds create new entries.
     */
    val defaultCountry = findCountryByCode(countryCodes.last())

    /**
     * With a null or empty allowedCountries it returns the full list. Otherwise it keeps only
     * entries whose code is listed, in table order rather than the order given; unknown codes
     * match nothing. Example: ["MX", "AR", "ZZ"] yields [AR, MX].
     */
    fun filteredCountries(allowedCountries: List<String>?): List<Country> {
        val countries = getCountries()
        // When there is no filter, the cached instance itself is returned, not a copy. filter
        // always produces a new list.
        return if (allowedCountries != null && allowedCountries.isNotEmpty()) countries.filter {
            allowedCountries.contains(it.code)
        } else countries
    }

    /**
     * Returns the cache, rebuilding it first when it is empty (the first call) or when the app
     * language no longer matches the configuration's first locale. The language check runs on
     * every call, even when the cache is reused.
     */
    fun getCountries(): List<Country> {
        // Compares the first configured locale's language with the stored language as plain
        // strings, so both must use the same form to count as equal.
        val isLocaleChanged = application.resources.configuration.locales[0].language != ViewUtils.sharedPreferenceManager.language

        // the localized names are rebuilt whenever the app language differs from the configuration locale
        if (isLocaleChanged) {
            // Runs before the rebuild below, so any locale the helper applies is already in place
            // when the getString calls read the names.
            setLanguage(application, ViewUtils.sharedPreferenceManager.language)
        }

        // The first call finds the list empty and builds it; later calls reuse it until the
        // language check fires. The field is never null, so isNullOrEmpty acts here as a plain
        // emptiness test.
        if (countries.isNullOrEmpty() || isLocaleChanged) {
            // Clearing before adding stops a rebuild from appending the table a second time, so
            // the list always holds a single copy of it.
            countries.clear()
            // Each name is read through getString at build time and stays fixed until the next
            // rebuild. Entries are matched by their two-letter code. The first argument cannot
            // serve as a key, since CA and US both pass 1 and KZ and RU both pass 7. The table is
            // not strictly alphabetical (CY comes before CW, and XK sits after KR), and
            // filteredCountries keeps this order.
            countries.addAll(
                listOf(
                    Country(376, "AD", getString(R.string.metamap_country_ad), true),
                    Country(971, "AE", getString(R.string.metamap_country_ae), true),
                    Country(93, "AF", getString(R.string.metamap_country_af), true),
                    Country(1268, "AG", getString(R.string.metamap_country_ag), true),
                    Country(1264, "AI", getString(R.string.metamap_country_ai), true),
                    Country(355, "AL", getString(R.string.metamap_country_al), true),
                    Country(374, "AM", getString(R.string.metamap_country_am), true),
                    Country(244, "AO", getString(R.string.metamap_country_ao), true),
                    Country(54, "AR", getString(R.string.metamap_country_ar), true),
                    Country(1684, "AS", getString(R.string.metamap_country_as), true),
                    Country(43, "AT", getString(R.string.metamap_country_at), true),
                    Country(61, "AU", getString(R.string.metamap_country_au), true),
                    Country(297, "AW", getString(R.string.metamap_country_aw), true),
                    Country(994, "AZ", getString(R.string.metamap_country_az), true),
                    Country(387, "BA", getString(R.string.metamap_country_ba), true),
                    Country(1246, "BB", getString(R.string.metamap_country_bb), true),
                    Country(880, "BD", getString(R.string.metamap_country_bd), true),
                    Country(32, "BE", getString(R.string.metamap_country_be), true),
                    Country(226, "BF", getString(R.string.metamap_country_bf), true),
                    Country(359, "BG", getString(R.string.metamap_country_bg), true),
                    Country(973, "BH", getString(R.string.metamap_country_bh), true),
                    Country(257, "BI", getString(R.string.metamap_country_bi), true),
                    Country(229, "BJ", getString(R.string.metamap_country_bj), true),
                    Country(1441, "BM", getString(R.string.metamap_country_bm), true),
                    Country(673, "BN", getString(R.string.metamap_country_bn), true),
                    Country(591, "BO", getString(R.string.metamap_country_bo), true),
                    Country(55, "BR", getString(R.string.metamap_country_br), true),
                    Country(1242, "BS", getString(R.string.metamap_country_bs), true),
                    Country(975, "BT", getString(R.string.metamap_country_bt), true),
                    Country(267, "BW", getString(R.string.metamap_country_bw), true),
                    Country(375, "BY", getString(R.string.metamap_country_by), false),
                    Country(501, "BZ", getString(R.string.metamap_country_bz), true),
                    Country(1, "CA", getString(R.string.metamap_country_ca), true),
                    Country(243, "CD", getString(R.string.metamap_country_cd), true),
                    Country(236, "CF", getString(R.string.metamap_country_cf), true),
                    Country(242, "CG", getString(R.string.metamap_country_cg), true),
                    Country(41, "CH", getString(R.string.metamap_country_ch), true),
                    Country(225, "CI", getString(R.string.metamap_country_ci), true),
                    Country(56, "CL", getString(R.string.metamap_country_cl), true),
                    Country(237, "CM", getString(R.string.metamap_country_cm), true),
                    Country(86, "CN", getString(R.string.metamap_country_cn), true),
                    Country(57, "CO", getString(R.string.metamap_country_co), true),
                    Country(506, "CR", getString(R.string.metamap_country_cr), true),
                    Country(53, "CU", getString(R.string.metamap_country_cu), false),
                    Country(238, "CV", getString(R.string.metamap_country_cv), true),
                    Country(357, "CY", getString(R.string.metamap_country_cy), true),
                    Country(599, "CW", getString(R.string.metamap_country_cw), true),
                    Country(420, "CZ", getString(R.string.metamap_country_cz), true),
                    Country(49, "DE", getString(R.string.metamap_country_de), true),
                    Country(253, "DJ", getString(R.string.metamap_country_dj), true),
                    Country(45, "DK", getString(R.string.metamap_country_dk), true),
                    Country(1767, "DM", getString(R.string.metamap_country_dm), true),
                    Country(1849, "DO", getString(R.string.metamap_country_do), true),
                    Country(213, "DZ", getString(R.string.metamap_country_dz), true),
                    Country(593, "EC", getString(R.string.metamap_country_ec), true),
                    Country(372, "EE", getString(R.string.metamap_country_ee), true),
                    Country(20, "EG", getString(R.string.metamap_country_eg), true),
                    Country(291, "ER", getString(R.string.metamap_country_er), true),
                    Country(34, "ES", getString(R.string.metamap_country_es), true),
                    Country(251, "ET", getString(R.string.metamap_country_et), true),
                    Country(358, "FI", getString(R.string.metamap_country_fi), true),
                    Country(679, "FJ", getString(R.string.metamap_country_fj), true),
                    Country(33, "FR", getString(R.string.metamap_country_fr), true),
                    Country(241, "GA", getString(R.string.metamap_country_ga), true),
                    Country(44, "GB", getString(R.string.metamap_country_gb), true),
                    Country(1473, "GD", getString(R.string.metamap_country_gd), true),
                    Country(995, "GE", getString(R.string.metamap_country_ge), true),
                    Country(233, "GH", getString(R.string.metamap_country_gh), true),
                    Country(220, "GM", getString(R.string.metamap_country_gm), true),
                    Country(224, "GN", getString(R.string.metamap_country_gn), true),
                    Country(240, "GQ", getString(R.string.metamap_country_gq), true),
                    Country(30, "GR", getString(R.string.metamap_country_gr), true),
                    Country(502, "GT", getString(R.string.metamap_country_gt), true),
                    Country(1671, "GU", getString(R.string.metamap_country_gu), true),
                    Country(245, "GW", getString(R.string.metamap_country_gw), true),
                    Country(592, "GY", getString(R.string.metamap_country_gy), true),
                    Country(852, "HK", getString(R.string.metamap_country_hk), true),
                    Country(504, "HN", getString(R.string.metamap_country_hn), true),
                    Country(385, "HR", getString(R.string.metamap_country_hr), true),
                    Country(509, "HT", getString(R.string.metamap_country_ht), true),
                    Country(36, "HU", getString(R.string.metamap_country_hu), true),
                    Country(62, "ID", getString(R.string.metamap_country_id), true),
                    Country(353, "IE", getString(R.string.metamap_country_ie), true),
                    Country(972, "IL", getString(R.string.metamap_country_il), true),
                    Country(91, "IN", getString(R.string.metamap_country_in), true),
                    Country(964, "IQ", getString(R.string.metamap_country_iq), false),
                    Country(98, "IR", getString(R.string.metamap_country_ir), false),
                    Country(354, "IS", getString(R.string.metamap_country_is), true),
                    Country(39, "IT", getString(R.string.metamap_country_it), true),
                    Country(1876, "JM", getString(R.string.metamap_country_jm), true),
                    Country(962, "JO", getString(R.string.metamap_country_jo), true),
                    Country(81, "JP", getString(R.string.metamap_country_jp), true),
                    Country(254, "KE", getString(R.string.metamap_country_ke), true),
                    Country(996, "KG", getString(R.string.metamap_country_kg), true),
                    Country(855, "KH", getString(R.string.metamap_country_kh), true),
                    Country(686, "KI", getString(R.string.metamap_country_ki), true),
                    Country(269, "KM", getString(R.string.metamap_country_km), true),
                    Country(1869, "KN", getString(R.string.metamap_country_kn), true),
                    Country(850, "KP", getString(R.string.metamap_country_kp), false),
                    Country(82, "KR", getString(R.string.metamap_country_kr), true),
                    Country(383, "XK", getString(R.string.metamap_country_xk), true),
                    Country(965, "KW", getString(R.string.metamap_country_kw), true),
                    Country(1345, "KY", getString(R.string.metamap_country_ky), true),
                    Country(7, "KZ", getString(R.string.metamap_country_kz), true),
                    Country(856, "LA", getString(R.string.metamap_country_la), true),
                    Country(961, "LB", getString(R.string.metamap_country_lb), true),
                    Country(1758, "LC", getString(R.string.metamap_country_lc), true),
                    Country(423, "LI", getString(R.string.metamap_country_li), true),
                    Country(94, "LK", getString(R.string.metamap_country_lk), true),
                    Country(231, "LR", getString(R.string.metamap_country_lr), false),
                    Country(266, "LS", getString(R.string.metamap_country_ls), true),
                    Country(370, "LT", getString(R.string.metamap_country_lt), true),
                    Country(352, "LU", getString(R.string.metamap_country_lu), true),
                    Country(371, "LV", getString(R.string.metamap_country_lv), true),
                    Country(218, "LY", getString(R.string.metamap_country_ly), true),
                    Country(212, "MA", getString(R.string.metamap_country_ma), true),
                    Country(377, "MC", getString(R.string.metamap_country_mc), true),
                    Country(373, "MD", getString(R.string.metamap_country_md), true),
                    Country(382, "ME", getString(R.string.metamap_country_me), true),
                    Country(590, "MF", getString(R.string.metamap_country_mf), true),
                    Country(261, "MG", getString(R.string.metamap_country_mg), true),
                    Country(389, "MK", getString(R.string.metamap_country_mk), true),
                    Country(223, "ML", getString(R.string.metamap_country_ml), true),
                    Country(95, "MM", getString(R.string.metamap_country_mm), true),
                    Country(976, "MN", getString(R.string.metamap_country_mn), true),
                    Country(853, "MO", getString(R.string.metamap_country_mo), true),
                    Country(1670, "MP", getString(R.string.metamap_country_mp), true),
                    Country(222, "MR", getString(R.string.metamap_country_mr), true),
                    Country(356, "MT", getString(R.string.metamap_country_mt), true),
                    Country(230, "MU", getString(R.string.metamap_country_mu), true),
                    Country(960, "MV", getString(R.string.metamap_country_mv), true),
                    Country(265, "MW", getString(R.string.metamap_country_mw), true),
                    Country(52, "MX", getString(R.string.metamap_country_mx), true),
                    Country(60, "MY", getString(R.string.metamap_country_my), true),
                    Country(258, "MZ", getString(R.string.metamap_country_mz), true),
                    Country(264, "NA", getString(R.string.metamap_country_na), true),
                    Country(227, "NE", getString(R.string.metamap_country_ne), true),
                    Country(234, "NG", getString(R.string.metamap_country_ng), true),
                    Country(505, "NI", getString(R.string.metamap_country_ni), true),
                    Country(31, "NL", getString(R.string.metamap_country_nl), true),
                    Country(47, "NO", getString(R.string.metamap_country_no), true),
                    Country(977, "NP", getString(R.string.metamap_country_np), true),
                    Country(674, "NR", getString(R.string.metamap_country_nr), true),
                    Country(683, "NU", getString(R.string.metamap_country_nu), true),
                    Country(64, "NZ", getString(R.string.metamap_country_nz), true),
                    Country(968, "OM", getString(R.string.metamap_country_om), true),
                    Country(507, "PA", getString(R.string.metamap_country_pa), true),
                    Country(51, "PE", getString(R.string.metamap_country_pe), true),
                    Country(675, "PG", getString(R.string.metamap_country_pg), true),
                    Country(63, "PH", getString(R.string.metamap_country_ph), true),
                    Country(92, "PK", getString(R.string.metamap_country_pk), true),
                    Country(48, "PL", getString(R.string.metamap_country_pl), true),
                    Country(1939, "PR", getString(R.string.metamap_country_pr), true),
                    Country(970, "PS", getString(R.string.metamap_country_ps), true),
                    Country(351, "PT", getString(R.string.metamap_country_pt), true),
                    Country(595, "PY", getString(R.string.metamap_country_py), true),
                    Country(974, "QA", getString(R.string.metamap_country_qa), true),
                    Country(40, "RO", getString(R.string.metamap_country_ro), true),
                    Country(381, "RS", getString(R.string.metamap_country_rs), true),
                    Country(7, "RU", getString(R.string.metamap_country_ru), true),
                    Country(250, "RW", getString(R.string.metamap_country_rw), true),
                    Country(966, "SA", getString(R.string.metamap_country_sa), true),
                    Country(677, "SB", getString(R.string.metamap_country_sb), true),
                    Country(248, "SC", getString(R.string.metamap_country_sc), true),
                    Country(249, "SD", getString(R.string.metamap_country_sd), false),
                    Country(46, "SE", getString(R.string.metamap_country_se), true),
                    Country(65, "SG", getString(R.string.metamap_country_sg), true),
                    Country(386, "SI", getString(R.string.metamap_country_si), true),
                    Country(421, "SK", getString(R.string.metamap_country_sk), true),
                    Country(232, "SL", getString(R.string.metamap_country_sl), true),
                    Country(378, "SM", getString(R.string.metamap_country_sm), true),
                    Country(221, "SN", getString(R.string.metamap_country_sn), true),
                    Country(252, "SO", getString(R.string.metamap_country_so), true),
                    Country(597, "SR", getString(R.string.metamap_country_sr), true),
                    Country(211, "SS", getString(R.string.metamap_country_ss), true),
                    Country(239, "ST", getString(R.string.metamap_country_st), true),
                    Country(503, "SV", getString(R.string.metamap_country_sv), true),
                    Country(963, "SY", getString(R.string.metamap_country_sy), false),
                    Country(268, "SZ", getString(R.string.metamap_country_sz), true),
                    Country(1649, "TC", getString(R.string.metamap_country_tc), true),
                    Country(235, "TD", getString(R.string.metamap_country_td), true),
                    Country(228, "TG", getString(R.string.metamap_country_tg), true),
                    Country(66, "TH", getString(R.string.metamap_country_th), true),
                    Country(992, "TJ", getString(R.string.metamap_country_tj), true),
                    Country(670, "TL", getString(R.string.metamap_country_tl), true),
                    Country(993, "TM", getString(R.string.metamap_country_tm), true),
                    Country(216, "TN", getString(R.string.metamap_country_tn), true),
                    Country(676, "TO", getString(R.string.metamap_country_to), true),
                    Country(90, "TR", getString(R.string.metamap_country_tr), true),
                    Country(1868, "TT", getString(R.string.metamap_country_tt), true),
                    Country(688, "TV", getString(R.string.metamap_country_tv), true),
                    Country(255, "TZ", getString(R.string.metamap_country_tz), true),
                    Country(886, "TW", getString(R.string.metamap_country_tw), true),
                    Country(380, "UA", getString(R.string.metamap_country_ua), true),
                    Country(256, "UG", getString(R.string.metamap_country_ug), true),
                    Country(1, "US", getString(R.string.metamap_country_us), true),
                    Country(598, "UY", getString(R.string.metamap_country_uy), true),
                    Country(998, "UZ", getString(R.string.metamap_country_uz), true),
                    Country(379, "VA", getString(R.string.metamap_country_va), true),
                    Country(1784, "VC", getString(R.string.metamap_country_vc), true),
                    Country(58, "VE", getString(R.string.metamap_country_ve), true),
                    Country(1340, "VI", getString(R.string.metamap_country_vi), true),
                    Country(84, "VN", getString(R.string.metamap_country_vn), true),
                    Country(678, "VU", getString(R.string.metamap_country_vu), true),
                    Country(685, "WS", getString(R.string.metamap_country_ws), true),
                    Country(967, "YE", getString(R.string.metamap_country_ye), true),
                    Country(262, "YT", getString(R.string.metamap_country_yt), true),
                    Country(27, "ZA", getString(R.string.metamap_country_za), true),
                    Country(260, "ZM", getString(R.string.metamap_country_zm), true),
                    Country(263, "ZW", getString(R.string.metamap_country_zw), false),
                )
            )
        }
        // Returns the same instance that is stored in the field, whether or not a rebuild
        // happened.
        return countries
    }

    /**
     * Goes through getCountries, so a lookup can trigger a rebuild and always searches the current
     * names. Matching is exact and case-sensitive: "VE" gives the VE entry, while "ve" or null
     * gives null.
     */
    fun findCountryByCode(countryCode: String?): Country? {
        return getCountries().find { it.code == countryCode }
    }

    /**
     * Picks the first input whose inputData carries a non-null countryCode and looks up only that
     * code. Later inputs are not consulted, even if that code is unknown. Example: inputs whose
     * codes are null, "ZZ" and "MX" give null, not MX.
     */
    fun findCountryFromInputs(inputs: List<Input>): Country? {
        // The safe calls skip inputs whose inputData is null. The let hands a code to
        // findCountryByCode only when one was found, so an empty list, or one with no codes,
        // returns null without touching the cache.
        return inputs.firstOrNull { it.inputData?.countryCode != null }?.inputData?.countryCode?.let { findCountryByCode(it) }
    }

    /**
     * Resolves against the application's resources, so the language of the result follows the
     * configuration those resources hold at the time of the call.
     */
    fun getString(id: Int): String {
        return application.getString(id)
    }

    /**
     * Returns a front group and a remaining group, both fresh mutable lists, which sortedCountries
     * joins. Front entries are fetched from the repository's own list through findCountryByCode,
     * while the remaining group keeps the caller's objects. A code is used only when some element
     * of countries carries it, so countries limits what can appear at all.
     */
    fun splitCountries(selectedCountryCode: String?, countries: List<Country>, allowedCountries: List<String>): Pair<MutableList<Country>, MutableList<Country>> {
        // With no selection, allowedCountries is ignored entirely. Example: countries [AR, DE, US]
        // gives the front group [US, AR] in countryCodes order and the remaining group [DE] in the
        // caller's order.
        if (selectedCountryCode == null) {
            // default countries present in the source, then the rest of the source
            val defaultCountries = countryCodes.filter { code ->
                countries.any { it.code == code }
            }.mapNotNull { findCountryByCode(it) }.toMutableList()
            // Keeps the caller's order and removes only the default codes, so every element of
            // countries lands in exactly one of the two groups.
            val otherCountries = countries.filter { it.code !in countryCodes }.toMutableList()
            return Pair(defaultCountries, otherCountries)
        }

        // source countries that are neither allowed nor the selected one
        val countriesWithoutAllowedCountries = countries.filter { it.code !in allowedCountries }.filter { it.code != selectedCountryCode }.toMutableList()

        // allowed countries present in the source, with the selected country put in front
        val allowedCountriesToSet = allowedCountries.mapNotNull { allowedCountry ->
            if (countries.any { it.code == allowedCountry }) allowedCountry else null
        }.mapNotNull { allowedCtr ->
            findCountryByCode(allowedCtr)
        }.toMutableList()
        // Looked up from the repository's list, so it is null for an unknown code. In that case
        // nothing is prepended, but any entry carrying that code is still dropped from the
        // remaining group above.
        val selectedCountry = findCountryByCode(selectedCountryCode)
        // Membership in countries uses Country equality, so this holds when countries contains the
        // repository's own entries. The selected entry is prepended only if it is not already in
        // the allowed group; otherwise it keeps its place in allowed order instead of moving to
        // the front. Without this check it would appear twice.
        if (selectedCountry != null && selectedCountry in countries && selectedCountry !in allowedCountriesToSet) {
            allowedCountriesToSet.add(0, selectedCountry)
        }

        // Example: selected "BR", allowed ["AR", "MX"] and countries [AR, BR, DE, MX] give ([BR,
        // AR, MX], [DE]). With selected "MX" instead, the result is ([AR, MX], [BR, DE]). A code
        // repeated in allowedCountries appears twice in the front group.
        return Pair(allowedCountriesToSet, countriesWithoutAllowedCountries)
    }

    /**
     * Flattens the split into one list with the front group first. Example: the no-selection case
     * above, [US, AR] and [DE], becomes [US, AR, DE].
     */
    fun sortedCountries(selectedCountryCode: String?, countries: List<Country>, allowedCountries: List<String>): List<Country> {
        val (allowed, other) = splitCountries(selectedCountryCode, countries, allowedCountries)
        // Inserts at index 0 of the fresh remaining list, so neither the caller's list nor the
        // cache is modified.
        return other.apply { addAll(0, allowed) }
    }

    companion object {
        /**
         * Needs no repository instance and no country list. It returns true only for "US" or "CA"
         * combined with a DrivingLicense, NationalId or CustomDoc. Any other code, including
         * lowercase "us", or any other document type, gives false. Example: ("CA", NationalId) is
         * true, while ("MX", DrivingLicense) is false.
         */
        fun isDocumentAllowed(selectedCountryCode: String, doc: Document): Boolean {
            return listOf("US", "CA").contains(selectedCountryCode) &&
                (doc is DrivingLicense || doc is NationalId || doc is CustomDoc)
        }
    }
}
