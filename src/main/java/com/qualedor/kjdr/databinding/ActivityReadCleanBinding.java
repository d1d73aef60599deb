/*
 * Binds the views of the activity_read_clean layout to typed public fields. Both inflate methods
 * build the tree from that layout and hand its top view to bind, the only caller of the private
 * constructor. bind checks thirteen ids beneath the root in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise the binding holds those
 * views plus the root RelativeLayout, which getRoot returns.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedor.kjdr.R;

public final class ActivityReadCleanBinding implements ViewBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView backTv;
    @NonNull
    public final ImageView bookShelfAddIv;
    @NonNull
    public final TextView bookShelfChapter;
    @NonNull
    public final TextView bookShelfName;
    @NonNull
    public final TextView bottomAll;
    @NonNull
    public final TextView bottomDel;
    @NonNull
    public final RelativeLayout bottomRl;
    @NonNull
    public final TextView choiceCompleted;
    @NonNull
    public final TextView choiceTv;
    @NonNull
    public final RelativeLayout noHaveRl;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Private and read only through getRoot; no public field refers to the root.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Bound as a plain RelativeLayout found under setting_back_include, not as a nested binding,
     * so this field gives the container only and no binding for its contents is built from it.
     */
    @NonNull
    public final RelativeLayout settingBackInclude;

    /**
     * Private and check-free; only bind calls it, after every lookup has returned non-null.
     */
    private ActivityReadCleanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv, @NonNull TextView backTv, @NonNull ImageView bookShelfAddIv, @NonNull TextView bookShelfChapter, @NonNull TextView bookShelfName, @NonNull TextView bottomAll, @NonNull TextView bottomDel, @NonNull RelativeLayout bottomRl, @NonNull TextView choiceCompleted, @NonNull TextView choiceTv, @NonNull RelativeLayout noHaveRl, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout settingBackInclude) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.backTv = backTv;
        this.bookShelfAddIv = bookShelfAddIv;
        this.bookShelfChapter = bookShelfChapter;
        this.bookShelfName = bookShelfName;
        this.bottomAll = bottomAll;
        this.bottomDel = bottomDel;
        this.bottomRl = bottomRl;
        this.choiceCompleted = choiceCompleted;
        this.choiceTv = choiceTv;
        this.noHaveRl = noHaveRl;
        this.recyclerView = recyclerView;
        this.settingBackInclude = settingBackInclude;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root stays detached and its layout_ attributes are not resolved; the
     * caller places getRoot() itself.
     */
    @NonNull
    public static ActivityReadCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent passed but attach false, so the result is the layout's own top view,
     * with layout params from parent when one is given. The view is added to parent only if
     * attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static ActivityReadCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_read_clean, parent, false);
        // The view is added before bind runs, so if bind then throws, the root remains in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout holding all thirteen ids beneath its children; the search
     * never matches rootView itself.
     */
    @NonNull
    public static ActivityReadCleanBinding bind(@NonNull View rootView) {
        // id tracks the view currently being looked up, for the error message below
        int id = R.id.back_iv;
        // A view of a different class under a listed id fails the cast at this assignment with
        // ClassCastException rather than reaching the message at the end.
        ImageView backIv = ViewBindings.findChildViewById(rootView, R.id.back_iv);
        // Each found view opens the next lookup, and the first null skips the rest. Example: if
        // every id up to bottom_del is present but bottomRl is not, id was last set to
        // R.id.bottomRl and the error names it.
        if (backIv != null) {
            id = R.id.back_tv;
            TextView backTv = ViewBindings.findChildViewById(rootView, R.id.back_tv);
            if (backTv != null) {
                id = R.id.book_shelf_add_iv;
                ImageView bookShelfAddIv = ViewBindings.findChildViewById(rootView, R.id.book_shelf_add_iv);
                if (bookShelfAddIv != null) {
                    id = R.id.book_shelf_chapter;
                    TextView bookShelfChapter = ViewBindings.findChildViewById(rootView, R.id.book_shelf_chapter);
                    if (bookShelfChapter != null) {
                        id = R.id.book_shelf_name;
                        TextView bookShelfName = ViewBindings.findChildViewById(rootView, R.id.book_shelf_name);
                        if (bookShelfName != null) {
                            id = R.id.bottom_all;
                            TextView bottomAll = ViewBindings.findChildViewById(rootView, R.id.bottom_all);
                            if (bottomAll != null) {
                                id = R.id.bottom_del;
                                TextView bottomDel = ViewBindings.findChildViewById(rootView, R.id.bottom_del);
                                if (bottomDel != null) {
                                    id = R.id.bottomRl;
                                    RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, R.id.bottomRl);
                                    if (bottomRl != null) {
                                        id = R.id.choice_completed;
                                        TextView choiceCompleted = ViewBindings.findChildViewById(rootView, R.id.choice_completed);
                                        if (choiceCompleted != null) {
                                            id = R.id.choice_tv;
                                            TextView choiceTv = ViewBindings.findChildViewById(rootView, R.id.choice_tv);
                                            if (choiceTv != null) {
                                                id = R.id.noHaveRl;
                                                RelativeLayout noHaveRl = ViewBindings.findChildViewById(rootView, R.id.noHaveRl);
                                                if (noHaveRl != null) {
                                                    id = R.id.recyclerView;
                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                                    if (recyclerView != null) {
                                                        // setting_back_include is checked last, so the error
                                                        // names it only when every earlier id was found.
                                                        id = R.id.setting_back_include;
                                                        RelativeLayout settingBackInclude = ViewBindings.findChildViewById(rootView, R.id.setting_back_include);
                                                        if (settingBackInclude != null) {
                                                            // The root is cast only here, after all lookups, so
                                                            // a root that is not a RelativeLayout passes every
                                                            // lookup and then throws ClassCastException.
                                                            return new ActivityReadCleanBinding((RelativeLayout) rootView, backIv, backTv, bookShelfAddIv, bookShelfChapter, bookShelfName, bottomAll, bottomDel, bottomRl, choiceCompleted, choiceTv, noHaveRl, recyclerView, settingBackInclude);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the resource id of the lookup that returned null; getResourceName gives its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
