/*
 * Row holder whose constructor hands its item view to Ads.setupWith.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralleria.ratemyprofessors.ui.utility.Ads;

public class AdCard extends RecyclerView.ViewHolder {
    public AdCard(View itemView) {
        super(itemView);

        Ads.setupWith(itemView);
    }
}
