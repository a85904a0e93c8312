/*
 * Binds a search screen made of an edit text, a list and a title. bind checks the root's class,
 * then looks up the three children by ID, throwing with the first missing ID's resource name; the
 * root itself is not kept in the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BorderedEditText;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

import resources.R;
import viewbinding.LayoutBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding implements LayoutBinding {

    @NonNull
    public final BorderedEditText editText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleTextView title;

    public SearchListBinding(@NonNull BorderedEditText editText, @NonNull RecyclerView recyclerView,
                             @NonNull TitleTextView title) {
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    /**
     * Lookups run edit text, list, then title; the first absent one ends the search, so later IDs
     * are never tried.
     */
    @NonNull
    public static SearchListBinding bind(@NonNull View view) {
        // The root view must be a BackgroundConstraintLayout.
        BackgroundConstraintLayout rootLayout = (BackgroundConstraintLayout) view;
        int id;
        // Each break leaves id set to the ID just tried, which the message below reports.
        missingId:
        {
            id = R.id.etSearchCountry;
            BorderedEditText etSearchCountry = ViewBindings.findChildViewById(view, id);
            if (etSearchCountry == null) {
                break missingId;
            }

            id = R.id.rvCountries;
            RecyclerView rvCountries = ViewBindings.findChildViewById(view, id);
            if (rvCountries == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TitleTextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new SearchListBinding(etSearchCountry, rvCountries, tvTitle);
        }
        // For example, with the edit text and list present but no title view, the third check
        // breaks and the message names tvTitle's resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
