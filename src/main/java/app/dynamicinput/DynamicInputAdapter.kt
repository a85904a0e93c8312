/*
 * Shows a list of dynamic form fields in a RecyclerView. For each item it uses the first
 * registered DynamicInputViewType whose matches() accepts that item. getItemViewType returns that
 * type's viewTypeId, onCreateViewHolder looks the id up again to inflate a layout and build the
 * holder for its type code, and onBindViewHolder repeats the match to fill the holder from the
 * item's DTO. Type code 0 is a date field, 1 a dropdown, 2 a text field and any other code an
 * image. View types must be added before the list is submitted, because every callback reads
 * viewTypes.
 */
package app.dynamicinput

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import holders.DynamicInputDateListViewHolder as DateViewHolder
import app.dynamicinput.viewholders.DropdownItemSelectedListener
import app.dynamicinput.viewholders.DropdownViewHolder
import holders.DynamicInputViewHolder
import app.dynamicinput.viewtype.DynamicInputViewType
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.DropdownAdapter
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.DynamicInputDatePickerClickListener
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.DynamicInputEditTextViewHolder
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.DynamicInputImageViewHolder

/**
 * The supplied item callback computes list differences, so a list passed to submitList only
 * rebinds the rows that the callback reports as changed.
 */
class DynamicInputAdapter(
    diffUtilCallback: DiffUtil.ItemCallback<DynamicInputItem>
) :
    ListAdapter<DynamicInputItem, RecyclerView.ViewHolder>(
        diffUtilCallback
    ) {

    /**
     * Uses the mapper's single shared diff callback instead of building a new one.
     */
    constructor(mapper: DynamicInputMapper) : this(mapper.documentDiffCallback)

    /**
     * Order matters: each lookup walks this list from the start and stops at the first match, so
     * an earlier, broader matcher hides later ones. Reading it before any addViewType call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewTypes: ArrayList<DynamicInputViewType>

    /**
     * Creates the list on first use, so no view types are needed at construction time.
     */
    fun addViewType(viewType: DynamicInputViewType) {
        if (!::viewTypes.isInitialized) viewTypes = ArrayList()
        viewTypes.add(viewType)
    }

    /**
     * Matches the item against the view types again instead of reading holder.itemViewType, then
     * casts the holder to the concrete class for that type code. If no view type matches, the row
     * is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DynamicInputViewHolder
        val listItem = getItem(position)
        viewTypes.forEach {

            if (it.matches(listItem)) {

                with(holder) {
                    // The type code, not viewTypeId, picks the binding branch, so it must lead to
                    // the same holder class that onCreateViewHolder built for this view type.
                    when (it.type) {

                        // date
                        0 -> {
                            holder as DateViewHolder
                            val dto = listItem.dto as DynamicInputDateDTO
                            //appearance
                            holder.appearanceManager.applyAppearance(holder.itemView)
                            holder.editTextValue.apply {
                                // Not focusable, so a tap does not raise the keyboard and goes to
                                // the click listener set below.
                                isFocusable = false
                                setText(dto.value)
                                val label = dto.label
                                hint = label
                                holder.label.text = label
                                // error
                                val errorText = holder.itemView.context.getString(StringResources.metamap_dynamicinput_patter_match_error)
                                holder.errorView.text = errorText
                                // The pattern error text is always set but is shown only while the
                                // item is invalid; GONE hides it without leaving space for it.
                                holder.errorView.visibility =
                                    if (listItem.valid) View.GONE else View.VISIBLE
                                setError(!listItem.valid)
                                // click listener
                                setOnClickListener(
                                    DynamicInputDatePickerClickListener(
                                        position,
                                        holder,
                                        dto
                                    )
                                )
                            }
                        }
                        // dropdown
                        1 -> {
                            this as DropdownViewHolder
                            val dto = listItem.dto as DynamicInputDropdownDto

                            // A new option adapter is built on every bind, so a recycled holder
                            // never keeps the options of a previous row.
                            val dropdownAdapter = DropdownAdapter(
                                holder.itemView.context,
                                dto,
                                appearanceManager
                            )
                            spinner.adapter = dropdownAdapter

                            // Finds the saved value among the option values, e.g. values a, b, c
                            // and value b give index 1; an unmatched or null value gives -1, and
                            // the selection is then left as it is.
                            val selectedIndex =
                                dto.options.map { rowListOptions -> rowListOptions.value }
                                    .indexOf(dto.value)
                            if (selectedIndex != -1) {
                                spinner.setSelection(selectedIndex)
                            }

                            appearanceManager.applyAppearance(itemView)
                            label.text = dto.label
                            // The listener keeps the DTO and the position captured at bind time,
                            // so its reports refer to this row.
                            spinner.onItemSelectedListener =
                                DropdownItemSelectedListener(dto, this, position)
                        }
                        // text
                        2 -> {
                            this as DynamicInputEditTextViewHolder

                            bind(listItem, position)
                        }

                        // default is image
                        else -> {
                            this as DynamicInputImageViewHolder

                            bind(listItem, position)
                        }
                    }

                    // Leaves the whole method, so at most one view type binds the row even if
                    // several match.
                    return // stop execution
                }
            }
        }

    }

    /**
     * Returns the id of the first matching view type; an item that no registered type accepts
     * throws instead of getting a default row.
     */
    override fun getItemViewType(position: Int): Int {
        viewTypes.forEach { viewType ->
            val item = getItem(position)
            if (viewType.matches(item)) {
                return viewType.viewTypeId()
            }
        }
        throw Exception("view type not found in javaClass")
    }

    /**
     * Receives an id produced by getItemViewType and takes the first view type with that id, so
     * two types sharing an id always resolve to the earlier one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        viewTypes.forEach { it ->
            if (it.viewTypeId() == viewType) {
                when (it.type) {
                    0 -> {
                        val layout = LayoutInflater.from(parent.context)
                            .inflate(
                                LayoutIds.metamap_item_dynamic_input,
                                parent,
                                false
                            )
                        // The listener is stored untyped, so each branch casts it to the callback
                        // its holder expects; the generic parameter types are not checked at
                        // runtime.
                        return DateViewHolder(it.appearanceManager, layout, it.listener as ((DynamicInputDateDTO, Int) -> Unit)?)

                    }
                    1 -> {
                        val layout = LayoutInflater.from(parent.context)
                            .inflate(
                                LayoutIds.metamap_item_dynamic_input_options,
                                parent,
                                false
                            )
                        return DropdownViewHolder(it.appearanceManager, layout, it.listener as ((DynamicInputDropdownDto, Int) -> Unit)?)
                    }
                    2 -> {
                        // Text fields use the same row layout as date fields; only the holder
                        // class differs.
                        val layout = LayoutInflater.from(parent.context)
                            .inflate(
                                LayoutIds.metamap_item_dynamic_input,
                                parent,
                                false
                            )
                        return DynamicInputEditTextViewHolder(it.appearanceManager, layout, it.listener as ((DynamicInputEditTextDto, Int) -> Unit)?)
                    }
                    else -> {
                        val layout = LayoutInflater.from(parent.context)
                            .inflate(
                                LayoutIds.metamap_item_dynamic_input_image,
                                parent,
                                false
                            )
                        return DynamicInputImageViewHolder(it.appearanceManager, layout, it.listener as ((String, String) -> Unit)?)
                    }
                }
            }

        }
        // no view type matches
        throw Exception("no viewholder matches")
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as DynamicInputViewHolder
        viewTypes.forEach {
        }

    }

}
