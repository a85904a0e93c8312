package app.resources;

/**
 * Contains references to array resources used throughout the SDK.
 * This includes arrays for countries, genders, states, and other
 * predefined data sets used in the application.
 */
public abstract class ArrayRes {
    /**
     * Array containing the ID results mode options.
     */
    public static int onboard_sdk_id_results_mode_array = 2130903051;
    /**
     * Array containing values for gender selection options.
     */
    public static int onboard_sdk_genders_values = 2130903050;
    /**
     * Array containing display text for gender selection options.
     */
    public static int onboard_sdk_genders = 2130903049;
    /**
     * Array containing values for Mexican state selection options.
     */
    public static int onboard_sdk_mexico_states_values = 2130903053;
    /**
     * Array containing display text for Mexican state selection options.
     */
    public static int onboard_sdk_mexico_states = 2130903052;
    /**
     * Array containing country codes for international selection.
     */
    public static int onboard_sdk_country_codes = 2130903045;
    /**
     * Array containing display names for countries in international selection.
     */
    public static int onboard_sdk_country_names = 2130903046;
    /**
     * Array of supported countries for Electronic Know Your Customer identity verification.
     */
    public static int onboard_sdk_ekyc_countries = 2130903048;
    /**
     * Array of supported nationalities for Brazilian Electronic Know Your Customer verification.
     */
    public static int onboard_sdk_ekyc_brazil_nationalities = 2130903047;
}
