/*
 * Lists language names in single-choice radio rows. selectedPosition holds the one checked row,
 * and -1 means none. Tapping a row updates selectedPosition and rebinds every row, so the
 * previously checked radio turns off. A null list becomes an empty list, giving zero rows.
 */
package com.module.common.view.translate.tool

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TrLangItemBinding
import com.module.common.http.resdata.ResTransLangItem
import com.toryworks.torycomics.R

class LanguageAdapter(private val context: Context, list: ArrayList<ResTransLangItem>?) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    private val items: ArrayList<ResTransLangItem>
    /**
     * Callers set this before the list appears to preselect a row; its value also indexes the same
     * list that was passed in.
     */
    var selectedPosition = -1

    init {
        items = list ?: ArrayList()
    }

    private fun onItemClick(holder: LanguageViewHolder) {
        // Read at click time, not from the bound position, so the index stays current after the
        // list shifts; RecyclerView.NO_POSITION is -1, which clears the selection.
        selectedPosition = holder.bindingAdapterPosition
        // Rebinds all rows because the row being unchecked is not tracked separately.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = TrLangItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items.get(position)
        holder.binding.textTitle.text = item.name
        if (selectedPosition == position) holder.binding.imageRadio.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.radio_on
            )
        )
        else holder.binding.imageRadio.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.radio_off)
        )

        // Set again on each bind, replacing the listener a recycled holder had from an earlier
        // row.
        holder.itemView.setOnClickListener { v: View? -> onItemClick(holder) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class LanguageViewHolder(binding: TrLangItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: TrLangItemBinding

        init {
            this.binding = binding
        }
    }
}
