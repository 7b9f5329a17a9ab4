package com.quatanix.presentation.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import unnamed.Preconditions;
import unnamed.ProfileMapper;
import unnamed.Transaction;
import unnamed.ConstructorMarker;

/**
 * A framed card with an icon, a title, and a sub-title.
 */
public final class MenuActionView extends CardView {

    public final Transaction binding;

    public MenuActionView(final Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style attribute 0.
        this(context, null, 0, 6, null);
    }

    public MenuActionView(final Context context, final AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and forces the style attribute to 0.
        this(context, attributeSet,  0, 4, null);
    }

    public MenuActionView(final Context context, final AttributeSet attributeSet, final int n) {
        super(context, attributeSet,  n);
        // Inflated without attaching, then added explicitly as the card's only child.
        final View inflate = LayoutInflater.from(context).inflate(com.matrix.pro.R.layout.view_menu_action, this, false);
        this.addView(inflate);
        // Tracks the id being looked up so the failure names the missing view. The order is
        // description, icon, title.
        int missingId = com.matrix.pro.R.id.actionDescriptionText;
        TextView descriptionText = (TextView) ProfileMapper.findChildViewById(inflate, com.matrix.pro.R.id.actionDescriptionText);
        if (descriptionText != null) {
            missingId = com.matrix.pro.R.id.actionIcon;
            ImageView icon = (ImageView) ProfileMapper.findChildViewById(inflate, com.matrix.pro.R.id.actionIcon);
            if (icon != null) {
                missingId = com.matrix.pro.R.id.actionTitleText;
                TextView titleText = (TextView) ProfileMapper.findChildViewById(inflate, com.matrix.pro.R.id.actionTitleText);
                if (titleText != null) {
                    // Slots: first = description, second = icon, third = title;
                    // setTitleAndDescription relies on this.
                    this.binding = new Transaction((LinearLayout) inflate, descriptionText, icon, titleText, 25);
                    this.setClickable(true);
                    this.setFocusable(true);
                    return;
                }
            }
        }
        Preconditions.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        throw null;
    }

    public final void setTitleAndDescription(final CharSequence text, final CharSequence text2) {
        ((TextView) this.binding.third).setText(text);
        ((TextView) this.binding.first).setText(text2);
        // Joins both texts, e.g. "Settings" and "Open options" give "Settings. Open options". A
        // null text appears as "null".
        this.setContentDescription((text + ". " + text2));
    }

    // Default-arguments constructor: bit 2 drops the attribute set, bit 4 the style attribute.
    public MenuActionView(final Context context, final AttributeSet attributeSet, final int n, final int mask, final ConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : n);
    }
}
