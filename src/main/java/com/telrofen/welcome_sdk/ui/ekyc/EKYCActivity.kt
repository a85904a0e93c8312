/*
 * Shows the eKYC data-entry form, decides which fields appear, prefills some of them from earlier
 * capture, and hands a validated form to the presenter. The launching intent, built by start,
 * carries one boolean flag per field group and one source ordinal per group. safeOnCreate reads
 * those values to fill formItems, the set of fields that are both shown and validated. Choosing a
 * country rewrites the tax-id and zip-code field types, adds or removes country-specific fields,
 * and then refreshes visibility. Intent keys, selector codes and map keys are rebuilt at run time
 * by companion helpers that call reflectively resolved methods through a shared method cache.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MixDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.TableDecodeCursor
import com.telrofen.welcome_sdk.commons.extensions.hideKeyboard
import com.telrofen.welcome_sdk.commons.extensions.letNonNull
import com.telrofen.welcome_sdk.commons.utils.DateUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkycBinding
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYCResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeFormItem
import java.lang.reflect.Method
import app.resources.ArrayRes
import app.resources.StringResources

/**
 * Acts as the View of the eKYC contract. The presenter drives showLoading and showResult, while
 * this class owns the form state and builds the form that is submitted.
 */
class EKYCActivity : BaseActivity(), EKYCContract.View {
    private val screenName: ScreenName = ScreenName.EKYC_INPUT
    private val modules: Modules = Modules.EXTERNAL_VERIFICATION

    /**
     * Created on first use, which is either the first valid submission or the back-press callback.
     * It receives this activity and the repo inherited from BaseActivity.
     */
    private val presenter by lazy { EKYCPresenter(this, repo) }

    /**
     * Fields that are both visible and validated. Because this is a set, adding a field twice
     * while switching countries back and forth leaves one entry, and removing a field that is
     * absent does nothing.
     */
    private val formItems = mutableSetOf<IncodeFormItem>()

    /**
     * Assigned first in safeOnCreate. showLoading and showResult read it, so neither may run
     * before that assignment.
     */
    private lateinit var binding: OnboardSdkActivityEkycBinding

    /**
     * Every field the form can show, in layout order. showNecessaryFormItems hides any of them
     * that are missing from formItems.
     */
    private lateinit var countryItems: List<IncodeFormItem>
    /**
     * Built by loadSelectorValues. Maps a selector key to the display name that submitForm sends
     * through getCountryName.
     */
    private lateinit var countryNames: Map<String, String>
    /**
     * Built by loadSelectorValues from the nationality array. submitForm reads it through
     * getNationalityName.
     */
    private lateinit var nationalityNames: Map<String, String>

    override fun getModule(): Modules = modules

    override fun getScreenName() = screenName

    /**
     * The callback passed to handleExit publishes a USER_CANCELLED result on the eKYC bus held by
     * IncodeWelcome.
     */
    override fun onBackPressed() {
        handleExit { _, _ ->
            presenter.publishResult(
                IncodeWelcome.getInstance().getEKYCBus(),
                EKYCResult(ResultCode.USER_CANCELLED)
            )
        }
    }

    /**
     * Order matters here. The name maps and countryItems are lateinit and must be set before
     * anything reads them. bindFormTypes also sets the default tax-id and zip-code types before
     * initFormSelectors lets the country handlers replace them.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityEkycBinding.inflate(layoutInflater)
        // Reads only resources, so it can run before the layout is set. It must finish before a
        // submission looks names up in the two maps.
        loadSelectorValues()
        binding.apply {
            setContentView(root)
            // Must run before showNecessaryFormItems; otherwise reading the uninitialized lateinit
            // countryItems throws.
            collectFormItems(this)
            addRequestedFormItems(this)
            bindFormTypes(this)
            initFormSelectors(this)
            setupContinueButton(this)
            // Applies the visibility of formItems as built so far. The country callback calls it
            // again whenever the selection changes.
            showNecessaryFormItems()
            // Runs last, so prefilled text lands in fields whose types and selectors are already
            // configured.
            prefillFormItems(this)
        }
    }

    // // // // // // // // Base contract methods // // // // // // // //

    override fun showLoading() {
        binding.apply {
            shimmer.visibility = View.VISIBLE
        }
    }

    /**
     * On success the info panel replaces the form. On failure the form comes back so the user can
     * edit it and submit again.
     */
    override fun showResult(success: Boolean) {
        binding.apply {
            // INVISIBLE keeps the shimmer's layout space, whereas GONE on the other views removes
            // theirs.
            shimmer.visibility = View.INVISIBLE
            llInfo.visibility = if (success) View.VISIBLE else View.GONE
            clMain.visibility = if (success) View.GONE else View.VISIBLE
        }
    }

    // // // // // // // // Private methods // // // // // // // //

    internal fun handleBrazilSelection(binding: OnboardSdkActivityEkycBinding) {
        // Switches the tax-id field to CPF, with the Brazilian title and error text, and switches
        // the zip code to the Brazilian postal format.
        binding.tvTaxIdAfe.apply {
            updateErrorMessage(getString(StringResources.onboard_sdk_ekyc_tax_id_form_br_error_message))
            updateTitleText(getString(StringResources.onboard_sdk_ekyc_tax_id_form_br_title))
            setFieldType(IncodeFormItem.FormType.CPF)
        }

        binding.tvZipCodeAfe.setFieldType(IncodeFormItem.FormType.BR_POSTAL_CODE)

        // A boolean extra from the launching intent decides whether nationality joins the form.
        // The key comes from decodeString; if no extra exists under it, isFieldRequested returns
        // false.
        if (isFieldRequested(
                decodeString(
                    (KeyEvent.getDeadChar(0, 0) + 7929).toChar(),
                    20 - (ViewConfiguration.getTouchSlop() shr 8),
                    153 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                ).intern()
            )
        ) {
            formItems.add(binding.tvNationalityAfe)
        }

        // Email and phone are not asked for Brazil
        formItems.remove(binding.tvEmailAfe)
        // Email and phone leave formItems even when their flags were set, so they are hidden and
        // skipped by validation. They return only through handleUSASelection.
        formItems.remove(binding.tvPhoneAfe)
    }

    /**
     * Reverses handleBrazilSelection. The tax id becomes SSN, the zip code becomes the US format,
     * and email and phone come back only when their intent flags ask for them.
     */
    internal fun handleUSASelection(binding: OnboardSdkActivityEkycBinding) {
        binding.tvTaxIdAfe.updateErrorMessage(getString(StringResources.onboard_sdk_ekyc_tax_id_form_us_error_message))
        binding.tvTaxIdAfe.updateTitleText(getString(StringResources.onboard_sdk_ekyc_tax_id_form_us_title))
        binding.tvTaxIdAfe.setFieldType(IncodeFormItem.FormType.SSN)
        binding.tvZipCodeAfe.setFieldType(IncodeFormItem.FormType.US_POSTAL_CODE)

        // Same flag lookup as in addRequestedFormItems, repeated here because a Brazil selection
        // removes email.
        if (isFieldRequested(
                decodeString(
                    TextUtils.indexOf("", "").toChar(),
                    ImageFormat.getBitsPerPixel(0) + 15,
                    74 - Color.green(0)
                ).intern()
            )
        ) {
            formItems.add(binding.tvEmailAfe)
        }

        // Phone is checked again for the same reason, since handleBrazilSelection removes it.
        if (isFieldRequested(
                decodeString(
                    (View.combineMeasuredStates(0, 0) + 30188).toChar(),
                    14 - (Process.myTid() shr 22),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 104
                ).intern()
            )
        ) {
            formItems.add(binding.tvPhoneAfe)
        }

        // Nationality is never part of the US form, whatever its flag says.
        formItems.remove(binding.tvNationalityAfe)
    }

    private fun collectFormItems(binding: OnboardSdkActivityEkycBinding) {
        // Only collects references to the fields. Which of them are shown is decided by formItems.
        countryItems = with(binding) {
            listOf(
                tvFirstNameAfe,
                tvLastNameAfe,
                tvAddressAfe,
                tvHouseNumberAfe,
                tvZipCodeAfe,
                tvStateAfe,
                tvCityAfe,
                tvCountryAfe,
                tvPhoneAfe,
                tvEmailAfe,
                tvTaxIdAfe,
                tvDateAfe,
                tvNationalityAfe
            )
        }
    }

    private fun loadSelectorValues() {
        val countries = resources.getStringArray(ArrayRes.onboard_sdk_ekyc_countries)

        // zip pairs each decoded key with the countries entry at the same index and stops at the
        // shorter list. Only the first two country entries therefore get a map entry.
        countryNames = listOf(
            decodeString(
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 38515).toChar(),
                signOf(AudioTrack.getMinVolume()) + 2,
                48 - AndroidCharacter.getMirror('0').code
            ).intern(),
            decodeString(
                View.combineMeasuredStates(0, 0).toChar(),
                Process.getElapsedCpuTime().compareTo(0L) + 1,
                Color.green(0) + 2
            ).intern()
        ).zip(countries).toMap()

        // Uses the same array that initFormSelectors later hands to the nationality selector.
        val nationalities = resources.getStringArray(ArrayRes.onboard_sdk_ekyc_brazil_nationalities)

        // Same pairing for the four nationality keys. Any array entry past the fourth gets no key
        // and can never be returned by getNationalityName.
        nationalityNames = listOf(
            decodeString(
                (-1 - MotionEvent.axisFromString("")).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 9,
                signOf(ViewConfiguration.getScrollFriction()) + 3
            ).intern(),
            decodeString(
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                20 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 13
            ).intern(),
            decodeString(
                (Process.getElapsedCpuTime().compareTo(0L) + 40980).toChar(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 9,
                33 - View.MeasureSpec.getSize(0)
            ).intern(),
            decodeString(
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 3099).toChar(),
                SystemClock.uptimeMillis().compareTo(0L) + 18,
                42 - Color.alpha(0)
            ).intern()
        ).zip(nationalities).toMap()
    }

    /**
     * Fills formItems from the boolean extras. The country field is always added and is never
     * removed afterwards, and each flag adds its own field or group.
     */
    private fun addRequestedFormItems(binding: OnboardSdkActivityEkycBinding) = with(binding) {
        formItems.add(tvCountryAfe)

        // One flag covers both the first-name and last-name fields.
        if (isFieldRequested(
                decodeString(
                    (KeyEvent.getDeadChar(0, 0) + 15531).toChar(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 13,
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 61
                ).intern()
            )
        ) {
            formItems.add(tvFirstNameAfe)
            formItems.add(tvLastNameAfe)
        }

        if (isFieldRequested(
                decodeString(
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    AndroidCharacter.getMirror('0').code - 34,
                    74 - Gravity.getAbsoluteGravity(0, 0)
                ).intern()
            )
        ) {
            formItems.add(tvEmailAfe)
        }

        // One flag governs the whole address block: street, house number, zip code, state and
        // city.
        if (isFieldRequested(
                decodeString(
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                    Color.argb(0, 0, 0, 0) + 16,
                    89 - Process.getElapsedCpuTime().compareTo(0L)
                ).intern()
            )
        ) {
            formItems.add(tvAddressAfe)
            formItems.add(tvHouseNumberAfe)
            formItems.add(tvZipCodeAfe)
            formItems.add(tvStateAfe)
            formItems.add(tvCityAfe)
        }

        // If this flag is set, the phone field is both prefilled and added.
        if (isFieldRequested(
                decodeString(
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 30188).toChar(),
                    14 - View.resolveSizeAndState(0, 0, 0),
                    TextUtils.indexOf("", "") + 104
                ).intern()
            )
        ) {
            // Before the phone field is added, its text is set to a value built by decodeString.
            // prefillFormItems never touches the phone field, so this is the phone field's only
            // initial text.
            tvPhoneAfe.setText(
                decodeString(
                    (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 54779).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 1,
                    KeyEvent.keyCodeFromString("") + 118
                ).intern()
            )
            formItems.add(tvPhoneAfe)
        }

        if (isFieldRequested(
                decodeString(
                    (Process.getElapsedCpuTime().compareTo(0L) + 60680).toChar(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 14,
                    Process.getElapsedCpuTime().compareTo(0L) + 118
                ).intern()
            )
        ) {
            formItems.add(tvTaxIdAfe)
        }

        // The birth-date field is added only when its flag is set. When added, it is later
        // prefilled from the document if its source says so.
        if (isFieldRequested(
                decodeString(
                    (17654 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                    20 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 132
                ).intern()
            )
        ) {
            formItems.add(tvDateAfe)
        }
    }

    /**
     * Sets up the country and nationality selectors. Labels come from resources and codes from
     * decodeString, and they are passed to useAsSelector side by side, so entries are matched by
     * index.
     */
    private fun initFormSelectors(binding: OnboardSdkActivityEkycBinding) {
        val countries = resources.getStringArray(ArrayRes.onboard_sdk_ekyc_countries)
        val countryCodes = arrayOf(
            decodeString(
                (38515 - View.resolveSize(0, 0)).toChar(),
                2 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                KeyEvent.normalizeMetaState(0)
            ).intern(),
            decodeString(
                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                2 - View.MeasureSpec.getSize(0),
                ((Process.getThreadPriority(0) + 20) shr 6) + 2
            ).intern()
        )

        // Index 0 applies the US rules and every other index applies the Brazilian rules.
        // Visibility is then refreshed from the updated formItems.
        binding.tvCountryAfe.useAsSelector(
            countries,
            countryCodes,
            getString(StringResources.onboard_sdk_ekyc_country_form_title)
        ) { selectedIndex ->
            if (selectedIndex == 0) handleUSASelection(binding) else handleBrazilSelection(binding)
            showNecessaryFormItems()
        }

        // Runs after useAsSelector, so the callback above is already registered when the first
        // option is chosen.
        binding.tvCountryAfe.selectFirstOption()
        // The date field becomes a picker. bindFormTypes gives it no field type.
        binding.tvDateAfe.useAsDatePicker()

        val nationalities = resources.getStringArray(ArrayRes.onboard_sdk_ekyc_brazil_nationalities)
        val nationalityTitle = getString(StringResources.onboard_sdk_ekyc_nationality_form_title)
        val nationalityCodes = arrayOf(
            decodeString(
                TextUtils.getOffsetBefore("", 0).toChar(),
                9 - KeyEvent.keyCodeFromString(""),
                4 - View.resolveSizeAndState(0, 0, 0)
            ).intern(),
            decodeString(
                Color.alpha(0).toChar(),
                AndroidCharacter.getMirror('0').code - 28,
                13 - KeyEvent.getDeadChar(0, 0)
            ).intern(),
            decodeString(
                (Color.argb(0, 0, 0, 0) + 40981).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 9,
                34 - SystemClock.uptimeMillis().compareTo(0L)
            ).intern(),
            decodeString(
                (3100 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                18 - MotionEvent.axisFromString(""),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 42
            ).intern()
        )

        // The nationality selector has no change callback, so choosing a nationality never alters
        // formItems or visibility.
        binding.tvNationalityAfe.useAsSelector(nationalities, nationalityCodes, nationalityTitle)
    }

    private fun setupContinueButton(binding: OnboardSdkActivityEkycBinding) {
        // Every click goes through submitForm, which validates before anything is sent.
        binding.btnContinue.setOnClickListener { view -> submitForm(binding, view) }
    }

    /**
     * Three independent source settings decide what is copied from repo into the name, address and
     * birth-date fields. A source with no branch below leaves those fields as they are.
     */
    private fun prefillFormItems(binding: OnboardSdkActivityEkycBinding) {
        with(binding) {
            // A missing extra defaults to USER_INPUT, which matches only the else branch, so
            // nothing is prefilled.
            when (
                getDataInputSource(
                    decodeString(
                        (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                        17 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 173
                    ).intern()
                )
            ) {
                EKYC.DataInputSource.DOCUMENT -> {
                    setTextIfNotEmpty(tvFirstNameAfe, repo.firstName)

                    // Missing parts become empty strings before joining, so in the DOCUMENT case
                    // the field always receives a non-null string, even when repo holds neither
                    // name.
                    val lastName = repo.lastName ?: ""
                    val middleName = repo.middleName ?: ""
                    // The middle name is appended to the last name with a separator built by
                    // decodeString. trim then strips leading and trailing whitespace from the
                    // joined value.
                    setTextIfNotEmpty(
                        tvLastNameAfe,
                        "$lastName${
                            decodeString(
                                (MotionEvent.axisFromString("") + 52200).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1,
                                190 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            ).intern()
                        }$middleName".trim()
                    )
                }
                else -> Unit
            }

            // The address source chooses between the document's address values and the
            // proof-of-address values.
            when (
                getDataInputSource(
                    decodeString(
                        (46364 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        Process.getElapsedCpuTime().compareTo(0L) + 15,
                        191 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))
                    ).intern()
                )
            ) {
                EKYC.DataInputSource.DOCUMENT -> {
                    setTextIfNotEmpty(tvAddressAfe, repo.street)
                    setTextIfNotEmpty(tvHouseNumberAfe, repo.houseNumber)
                    setTextIfNotEmpty(tvZipCodeAfe, repo.postalCode)
                    setTextIfNotEmpty(tvStateAfe, repo.state)
                    setTextIfNotEmpty(tvCityAfe, repo.city)
                }
                // Proof-of-address data has no house number, so that field keeps whatever text it
                // already had.
                EKYC.DataInputSource.PROOF_OF_ADDRESS -> {
                    setTextIfNotEmpty(tvAddressAfe, repo.poaStreet)
                    setTextIfNotEmpty(tvZipCodeAfe, repo.poaPostalCode)
                    setTextIfNotEmpty(tvStateAfe, repo.poaState)
                    setTextIfNotEmpty(tvCityAfe, repo.poaCity)
                }
                else -> Unit
            }

            when (
                getDataInputSource(
                    decodeString(
                        (TextUtils.getTrimmedLength("") + 6713).toChar(),
                        20 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        208 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                    ).intern()
                )
            ) {
                EKYC.DataInputSource.DOCUMENT -> {
                    val birthDate = repo.birthDate
                    // birthDate is converted with toLong and formatted by DateUtils. A null birth
                    // date reaches setTextIfNotEmpty as null.
                    setTextIfNotEmpty(tvDateAfe, birthDate?.let { DateUtils.formatDate(it.toLong()) })
                }
                else -> Unit
            }
        }
    }

    internal fun showNecessaryFormItems() {
        // Visibility comes only from formItems. Fields dropped by a country switch become GONE, so
        // they take no layout space either.
        countryItems.forEach { it.visibility = if (formItems.contains(it)) View.VISIBLE else View.GONE }
    }

    private fun setTextIfNotEmpty(item: IncodeFormItem, text: String?) {
        // This method itself performs no emptiness check; whether anything is set depends entirely
        // on letNonNull.
        text.letNonNull { item.setText(it) }
    }

    /**
     * Sets the default field types. The country handlers later replace the tax-id and zip-code
     * types, and the city and date fields get no type here.
     */
    private fun bindFormTypes(binding: OnboardSdkActivityEkycBinding) {
        binding.tvCountryAfe.setFieldType(IncodeFormItem.FormType.SELECTOR)
        binding.tvFirstNameAfe.setFieldType(IncodeFormItem.FormType.NAME)
        binding.tvLastNameAfe.setFieldType(IncodeFormItem.FormType.NAME)
        binding.tvAddressAfe.setFieldType(IncodeFormItem.FormType.STREET)
        binding.tvHouseNumberAfe.setFieldType(IncodeFormItem.FormType.HOUSE_NUM)
        binding.tvZipCodeAfe.setFieldType(IncodeFormItem.FormType.US_POSTAL_CODE)
        binding.tvStateAfe.setFieldType(IncodeFormItem.FormType.STATE)
        binding.tvPhoneAfe.setFieldType(IncodeFormItem.FormType.PHONE)
        binding.tvEmailAfe.setFieldType(IncodeFormItem.FormType.EMAIL)
        binding.tvTaxIdAfe.setFieldType(IncodeFormItem.FormType.SSN)
        binding.tvNationalityAfe.setFieldType(IncodeFormItem.FormType.SELECTOR)
    }

    /**
     * An absent extra counts as not requested.
     */
    private fun isFieldRequested(key: String): Boolean = intent.getBooleanExtra(key, false)

    /**
     * An unmapped key yields an empty string instead of null, so EKYCForm never receives null
     * here.
     */
    private fun getCountryName(key: String) = countryNames[key].orEmpty()

    private fun getNationalityName(key: String) = nationalityNames[key].orEmpty()

    /**
     * Validates only the fields in formItems, so hidden fields never block a submission.
     */
    private fun isFormValid(): Boolean = formItems.all(IncodeFormItem::isValidString)

    /**
     * Hidden fields are still read into EKYCForm. Only validation is limited to formItems.
     */
    private fun submitForm(binding: OnboardSdkActivityEkycBinding, view: View) {
        if (isFormValid()) {
            // The phone number is sent without its format characters
            val form = binding.run {
                EKYCForm(
                    tvFirstNameAfe.getText(),
                    tvLastNameAfe.getText(),
                    tvAddressAfe.getText(),
                    tvHouseNumberAfe.getText(),
                    tvZipCodeAfe.getText(),
                    tvStateAfe.getText(),
                    tvCityAfe.getText(),
                    getCountryName(tvCountryAfe.getSpinnerSelectedItem()),
                    StringUtils.sanitizePhoneNumber(tvPhoneAfe.getText()),
                    tvEmailAfe.getText(),
                    if (tvTaxIdAfe.getFiledType() == IncodeFormItem.FormType.CPF) {
                        // CPF input loses its special characters, while an SSN is sent exactly as
                        // typed.
                        StringUtils.removeSpecialCharactersFromCPF(tvTaxIdAfe.getText())
                    } else {
                        tvTaxIdAfe.getText() // Pass the ssn with special characters
                    },
                    tvDateAfe.getText(),
                    getNationalityName(tvNationalityAfe.getSpinnerSelectedItem())
                )
            }

            // The progress-screen event is sent before the presenter is asked to process the form.
            EventUtils.sendScreenOpened(
                repo,
                ScreenName.EKYC_PROGRESS,
                Modules.EXTERNAL_VERIFICATION
            )

            presenter.processEkycForm(form)

            // The keyboard is hidden only after a valid submission. On failure it stays up while
            // the errors are shown.
            view.hideKeyboard()
        } else {
            // Nothing reaches the presenter; only the error state of each field changes.
            showErrors()
        }
    }

    /**
     * Clears the error on each valid field and shows it on each invalid one, so a second failed
     * submit removes errors the user has already fixed.
     */
    private fun showErrors() = formItems.forEach {
        if (it.isValidString()) it.removeError()
        else it.showErrorMessage()
    }

    /**
     * Turns an ordinal written by start back into the enum by indexing values(). A missing extra
     * yields USER_INPUT, and an ordinal outside the range of values() throws
     * ArrayIndexOutOfBoundsException.
     */
    private fun getDataInputSource(key: String): EKYC.DataInputSource = EKYC.DataInputSource.values()[
        intent.getIntExtra(
            key,
            EKYC.DataInputSource.USER_INPUT.ordinal
        )
    ]

    // // // // // // // // Companion // // // // // // // //

    companion object {
        /**
         * XOR mask applied in decodeXorString to keyLong, keyInt and keyChar before they are
         * folded into each output char.
         */
        private const val MIX_MASK = 0x40e4b3fc606ed26aL

        /**
         * Byte deltas read by decodeLookupName. Each entry is added to the previous byte to form
         * the next one.
         */
        private val lookupNameBytes = byteArrayOf()
        /**
         * Masked with 5 in cursorStepName to derive that method name's arguments.
         */
        private val lookupNameSeed = 43
        /**
         * Encoded source chars for decodeString. Each caller selects a slice with its offset and
         * length.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed, together with each position and the caller's key char, to the combining method
         * in decodeString.
         */
        private val keySeed = 3314813676359472028L

        /**
         * Byte deltas for decodeExtraMethodName, read the same way lookupNameBytes is read.
         */
        private val extraNameBytes = byteArrayOf()
        /**
         * Source table for decodeTableString. Every entry is mapped on each call before the
         * requested window is copied out.
         */
        private val keyTable = charArrayOf()
        /**
         * Constant term XORed, after masking, into every char that decodeXorString produces.
         */
        private val keyLong = 4676060209648423530L
        private val keyInt = 1617875562
        private val keyChar = '\u35d3'

        /** The continue button: sends the form when every shown field is valid. */
        @JvmStatic
        fun onSubmitClick(activity: EKYCActivity, binding: OnboardSdkActivityEkycBinding, v: View) {
            // Follows the same path as the continue-button listener, including validation.
            activity.submitForm(binding, v)
        }

        @JvmStatic
        fun start(context: Context, ekyc: EKYC) {
            // Packs seven boolean field flags and seven source ordinals into the intent.
            // isFieldRequested and getDataInputSource read them back under keys that the companion
            // helpers rebuild at run time.
            val intent = Intent(context, EKYCActivity::class.java).apply {
                putExtra(decodeTableString("", false, intArrayOf()).intern(), ekyc.isVerifyName)
                putExtra(
                    decodeXorString(
                        "",
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                        ((Process.myTid() shr 22) + 32181).toChar(),
                        "",
                        ""
                    ).intern(),
                    ekyc.isVerifyEmail
                )
                putExtra(decodeTableString("", true, intArrayOf()).intern(), ekyc.isVerifyAddress)
                putExtra(decodeTableString("", true, intArrayOf()).intern(), ekyc.isVerifyPhone)
                putExtra(
                    decodeXorString(
                        "",
                        -1 - TextUtils.lastIndexOf("", '0', 0),
                        (ExpandableListView.getPackedPositionGroup(0L) + 21843).toChar(),
                        "",
                        ""
                    ).intern(),
                    ekyc.isVerifyTaxId
                )
                putExtra(decodeTableString("", true, intArrayOf()).intern(), ekyc.isVerifyDateOfBirth)
                putExtra(decodeTableString("", false, intArrayOf()).intern(), ekyc.isVerifyNationality)

                // Sources travel as enum ordinals, so getDataInputSource recovers the right value
                // only while sender and reader share the declaration order of
                // EKYC.DataInputSource.
                putExtra(
                    decodeXorString(
                        "",
                        -379621332 - signOf(TypedValue.complexToFloat(0)),
                        (Color.red(0) + 39685).toChar(),
                        "",
                        ""
                    ).intern(),
                    ekyc.nameSource.ordinal
                )
                putExtra(decodeTableString("", false, intArrayOf()).intern(), ekyc.emailSource.ordinal)
                putExtra(decodeTableString("", false, intArrayOf()).intern(), ekyc.addressSource.ordinal)
                putExtra(
                    decodeXorString(
                        "",
                        -1 - MotionEvent.axisFromString(""),
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10887).toChar(),
                        "",
                        ""
                    ).intern(),
                    ekyc.phoneSource.ordinal
                )
                putExtra(decodeTableString("", true, intArrayOf()).intern(), ekyc.taxIdSource.ordinal)
                putExtra(decodeTableString("", false, intArrayOf()).intern(), ekyc.dateOfBirthSource.ordinal)
                putExtra(
                    decodeXorString(
                        "",
                        ViewConfiguration.getKeyRepeatDelay() shr 16,
                        View.resolveSize(0, 0).toChar(),
                        "",
                        ""
                    ).intern(),
                    ekyc.nationalitySource.ordinal
                )
            }
            // Launches with the given context exactly as passed; no intent flags are added here.
            context.startActivity(intent)
        }

        // Decodes a string from the encoded character table through reflectively resolved helpers
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            // Each call creates its own cursor, so nested calls never share a position.
            val cursor = DecodeCursor()
            // The first pass stores full longs, and narrowing to Char waits for the second pass.
            val decoded = LongArray(length)
            cursor.position = 0
            // Neither loop increments cursor.position directly, so each pass relies on the
            // reflected step call to move it forward.
            while (cursor.position < length) {
                val index = cursor.position
                // offset selects the start of this string's slice, so offset + length must stay
                // within encodedChars.size.
                val encoded = encodedChars[offset + index]
                // Exceptions from the reflected calls surface as their cause, not wrapped.
                decoded[index] = rethrowingCause {
                    // Maps the encoded char to a long through a method resolved reflectively on a
                    // class from ReflectionCache.resolveClass. The Method is found once per cache
                    // id and reused afterwards.
                    val mapped = cachedMethod(1694590816) {
                        (ReflectionCache.resolveClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 84,
                            3754 - signOf(AudioTrack.getMinVolume())
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, encoded.code) as Long
                    // Combines the mapped value with the position, keySeed and the caller's key
                    // char to produce the decoded code for this slot.
                    cachedMethod(1489347031) {
                        (ReflectionCache.resolveClass(
                            (ExpandableListView.getPackedPositionChild(0L) + 52702).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 84,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1002
                        ) as Class<*>).getMethod(
                            decodeLookupName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, mapped, cursor.position.toLong(), keySeed, key.code) as Long
                }
                rethrowingCause {
                    // Passes the cursor as both arguments. This is the only call in the loop that
                    // can change cursor.position.
                    cachedMethod(1597948195) {
                        (ReflectionCache.resolveClass(
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            46 - (ViewConfiguration.getTouchSlop() shr 8),
                            2071 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod(cursorStepName(), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }

            // The second pass resets the cursor and walks the same positions again.
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                // Only the low 16 bits are kept; for example, a decoded long of 0x10041 becomes
                // char 0x0041.
                chars[index] = decoded[index].toInt().toChar()
                rethrowingCause {
                    // Uses the same cache id as the step call in the first pass. Because the first
                    // pass runs for the same length, the method is already cached whenever this
                    // line is reached.
                    cachedMethod(1597948195) {
                        (ReflectionCache.resolveClass(
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            46 - TextUtils.getOffsetBefore("", 0),
                            TextUtils.getTrimmedLength("") + 2072
                        ) as Class<*>).getMethod(cursorStepName(), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            // The result always has exactly length chars.
            return String(chars)
        }

        private fun cursorStepName(): String {
            // 43 and 5 gives 1, so seed is 1 and previous is 0.
            val seed = (lookupNameSeed and 5).toByte()
            val previous = (seed - 1).toByte()
            // With count 0, decodeLookupName builds a one-byte name from its start value and never
            // reads lookupNameBytes.
            return decodeLookupName(seed.toInt(), previous, previous)
        }

        private fun decodeLookupName(start: Int, step: Byte, count: Byte): String {
            // index is incremented before each use. With step 0 it starts at 3, so the first table
            // read is table[4].
            var index = 3 - step * 4
            var value = 99 - start * 2
            val table = lookupNameBytes
            // Each extra unit of count adds two bytes: count 0 gives 1 byte and count 2 gives 5.
            val length = count * 2 + 1
            val result = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                // The exit test comes before the table read, so the final byte never triggers a
                // read of a further delta.
                if (next == length) {
                    return asciiString(result)
                }
                // Each later byte is the previous byte plus the next delta, with the sum narrowed
                // to a byte when stored.
                value += table[index]
                position = next
            }
        }

        // Decodes a string from the key table, optionally rotated, reversed and shifted
        private fun decodeTableString(text: String, reverse: Boolean, params: IntArray): String {
            // Builds a string in stages from keyTable. Each entry is mapped through a reflected
            // char function, and params[1] chars are copied starting at params[0]. Chained mixing,
            // left rotation by params[3], reversal, and subtraction of params[2] from every code
            // are then applied in that order. params must hold at least four ints.
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            val bytes = (text as java.lang.String).getBytes("")
            val cursor = TableDecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            // The whole table is mapped on every call, even though only the window is used
            // afterwards.
            val mappedTable = CharArray(keyTable.size)
            for (i in keyTable.indices) {
                val encoded = keyTable[i]
                mappedTable[i] = rethrowingCause {
                    cachedMethod(551259601) {
                        (ReflectionCache.resolveClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            72 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            121 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, encoded.code) as Char
                }
            }

            var chars = CharArray(length)
            System.arraycopy(mappedTable, offset, chars, 0, length)

            // The mixing pass runs whenever getBytes returns an array. A byte value of 1 at a
            // position selects the first reflected function, and any other value selects the
            // second.
            if (bytes != null) {
                val mixed = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    val index = cursor.position
                    val current = chars[index]
                    mixed[index] = rethrowingCause {
                        if (bytes[index].toInt() == 1) {
                            cachedMethod(-630908367) {
                                (ReflectionCache.resolveClass(
                                    TextUtils.getOffsetAfter("", 0).toChar(),
                                    (Process.myPid() shr 22) + 75,
                                    268 - SystemClock.uptimeMillis().compareTo(0L)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            }.invoke(null, current.code, previous.code) as Char
                        } else {
                            cachedMethod(-1193249630) {
                                (ReflectionCache.resolveClass(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                    91 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                    TextUtils.lastIndexOf("", '0', 0) + 1609
                                ) as Class<*>).getMethod(
                                    decodeExtraMethodName(-1, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            }.invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // previous takes the mixed output rather than the input char, chaining each
                    // position to the result before it. It starts at code 0.
                    previous = mixed[cursor.position]
                    // Just as in decodeString, this reflected call is the only thing that advances
                    // cursor.position in this loop.
                    rethrowingCause {
                        cachedMethod(61910177) {
                            (ReflectionCache.resolveClass(
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 7809).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 84,
                                TextUtils.lastIndexOf("", '0', 0) + 1087
                            ) as Class<*>).getMethod(decodeExtraMethodName(-1, 1, 0), Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
                chars = mixed
            }

            // Rotates left by rotation. rotation must not exceed length, or split becomes negative
            // and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // For example, with length 5 and rotation 2, split is 3: copy[0..1] moves to
                // chars[3..4] and copy[2..4] to chars[0..2], so abcde becomes cdeab.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Runs after rotation, and the two do not commute: cdeab reversed is baedc, not the
            // result of reversing first.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    reversed[index] = chars[length - index - 1]
                    cursor.position = index + 1
                }
                chars = reversed
            }

            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    // Subtracts params[2], the same value as shift. With shift 3, code 100 becomes
                    // 97. Codes smaller than the shift wrap around when the negative Int is
                    // narrowed with toChar.
                    chars[index] = (chars[index].code - params[2]).toChar()
                    cursor.position = index + 1
                }
            }

            return String(chars)
        }

        // Decodes a string by mixing two key arrays with the data characters
        private fun decodeXorString(text: String, delta: Int, key: Char, firstKey: String, secondKey: String): String {
            // Produces one output char per char of text. Each output char XORs the input char with
            // a per-position char that reflected methods derive through state from working copies
            // of firstKey and secondKey.
            val secondSource = secondKey.toCharArray()
            val firstSource = firstKey.toCharArray()
            val data = text.toCharArray()
            val state = MixDecodeState()

            val firstChars = CharArray(firstSource.size)
            val secondChars = CharArray(secondSource.size)
            System.arraycopy(firstSource, 0, firstChars, 0, firstSource.size)
            System.arraycopy(secondSource, 0, secondChars, 0, secondSource.size)
            // Seeds the working copies: slot 0 of the first array is XORed with key, and slot 2 of
            // the second array is raised by delta.
            firstChars[0] = (firstChars[0].code xor key.code).toChar()
            // delta goes through toChar first, so only its low 16 bits count. For example, delta
            // -1 becomes 65535, and adding that and then narrowing to Char lowers the slot's code
            // by 1.
            secondChars[2] = (secondChars[2].code + delta.toChar().code).toChar()

            val result = CharArray(data.size)
            state.index = 0
            // state.index is the loop counter, and it is advanced only at the end of each
            // iteration.
            while (state.index < data.size) {
                // The two reflected reads return indices into the working arrays, so each must
                // fall inside secondChars and firstChars.
                val first = rethrowingCause {
                    cachedMethod(-1061146696) {
                        (ReflectionCache.resolveClass(
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            45 - TextUtils.lastIndexOf("", '0', 0),
                            ExpandableListView.getPackedPositionChild(0L) + 2073
                        ) as Class<*>).getMethod(decodeExtraMethodName(-1, 35, 0), Any::class.java)
                    }.invoke(null, state) as Int
                }
                val second = rethrowingCause {
                    cachedMethod(-245091717) {
                        (ReflectionCache.resolveClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 39,
                            2533 - signOf(TypedValue.complexToFloat(0))
                        ) as Class<*>).getMethod(decodeExtraMethodName(-1, 36, 0), Any::class.java)
                    }.invoke(null, state) as Int
                }

                // firstChars is read at index mod 4, so it needs at least four entries; for
                // example, position 5 reads slot 1.
                val firstMix = firstChars[state.index % 4].code * 32718
                val firstChar = secondChars[first]
                rethrowingCause {
                    cachedMethod(-1807552047) {
                        (ReflectionCache.resolveClass(
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 20212).toChar(),
                            74 - TextUtils.indexOf("", "", 0),
                            193 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, state, firstMix, firstChar.code)
                }

                val secondMix = firstChars[second].code * 32718
                val secondChar = secondChars[first]
                // The reflected result overwrites secondChars[second], so each position changes
                // the arrays that later positions read.
                secondChars[second] = rethrowingCause {
                    cachedMethod(1613469844) {
                        (ReflectionCache.resolveClass(
                            (42105 - signOf(TypedValue.complexToFloat(0))).toChar(),
                            51 - TextUtils.indexOf("", '0', 0),
                            TextUtils.indexOf("", '0', 0) + 2846
                        ) as Class<*>).getMethod(
                            decodeExtraMethodName(-1, 37, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, secondMix, secondChar.code) as Char
                }

                // state.current is read after the reflected calls on state. It is stored into
                // firstChars[second], so later positions see it.
                val current = state.current
                firstChars[second] = current
                val index = state.index
                // Narrowing to Char keeps only the low 16 bits, so only the low 16 bits of each
                // constant term affect the output. The keyInt and keyChar terms are first cut to
                // 32 and 16 bits before being widened again.
                val mixed = (current.code xor data[index].code).toLong() xor
                    (keyLong xor MIX_MASK) xor
                    (keyInt.toLong() xor MIX_MASK).toInt().toLong() xor
                    (keyChar.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()
                result[index] = mixed.toInt().toChar()
                // Advances to the next data char. result ends up the same length as text.
                state.index = index + 1
            }
            return String(result)
        }

        /**
         * Builds an ASCII name whose first byte is base + 67, with each later byte adding the next
         * extraNameBytes entry to the previous byte. Every call in this class passes count 0,
         * which yields a single byte and never reads the table.
         */
        private fun decodeExtraMethodName(first: Byte, base: Short, count: Byte): String {
            var index = first + 4
            val scaled = count * 4
            val table = extraNameBytes
            var value = base + 67
            // The array size is 1 - 4 * count, so count 0 gives one byte.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                // Stops after writing index -4 * count, the last index of the result array.
                if (position == last) {
                    return asciiString(result)
                }
                val step = table[index]
                position = next
                // Adds the delta to the byte just written to produce the next byte.
                value = step + value
            }
        }
    }
}

/**
 * Reflective invoke wraps exceptions thrown by the called method in InvocationTargetException.
 * Rethrowing the cause hands callers the original exception, and a throwable with no cause is
 * rethrown unchanged.
 */
private inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * Returns the Method stored under id in ReflectionCache.methods, resolving and storing it on a
 * miss.
 */
private inline fun cachedMethod(id: Int, lookup: () -> Method): Method {
    val methods = ReflectionCache.methods
    var method = methods[id]
    // On a miss, lookup runs and its Method is stored under id. Later calls with the same id
    // return the stored method without running lookup, so each id must stand for one method only.
    if (method == null) {
        method = lookup()
        methods[id] = method
    }
    return method as Method
}

/**
 * NaN fails both comparisons and maps to -1. Both +0.0f and -0.0f compare equal to 0.0f and map to
 * 0.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Follows the same rule for Double: NaN gives -1 and either signed zero gives 0.
 */
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

// Same as the String(byte[], hibyte = 0) constructor
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
