/*
 * Shows place search results (IPoiInfo) in the same item_poi_search row layout and colours the
 * typed search characters within each place name. The ipsNoLL block is hidden on every row, and
 * only the first row drops its divider. A tap on a row calls poiClick with the position and the
 * current list. setNewData replaces the list and rebinds all rows.
 */
package com.quaderio.microcosmicnews.lknew.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.data.IPoiInfo

class PoiSearchAdapter(private var list:List<IPoiInfo>,val poiClick:(Int,List<IPoiInfo>)->Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView=LayoutInflater.from(parent.context).inflate(R.layout.item_poi_search,parent,false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            val poi=list[position]
            val topLayout=findViewById<LinearLayout>(R.id.ipsTopLL)!!
            val noLayout=findViewById<LinearLayout>(R.id.ipsNoLL)!!
            val address=findViewById<TextView>(R.id.ipsAddress)!!
            val distance=findViewById<TextView>(R.id.ipsDistanceTv)!!
            val details=findViewById<TextView>(R.id.ipsDetailsTv)!!
            val isSelect=findViewById<ImageView>(R.id.ipsIsSelectIv)!!
            val lineV=findViewById<View>(R.id.ipsLineV)!!
            // The cut-off is an Int comparison at 100: 100 or less shows the fixed label, and 150
            // shows "150米".
            distance.text=if (poi.distance<=100) "100米以内" else "${poi.distance}米"
            details.text=poi.address
            isSelect.visibility=if (poi.isSelect) View.VISIBLE else View.INVISIBLE
            val pName=poi.name
            // A null inputKey leaves char null, so the name is shown with no highlighting.
            val char=poi.inputKey?.toCharArray()
            val spannableString= SpannableStringBuilder(pName)
            // Highlight each typed character at its first occurrence in the name
            char?.forEach {
                // The search is case-sensitive and always starts at 0. With key "aa" and name
                // "banana", both characters mark index 1. With key "安门" and name "天安门", indexes 1
                // and 2 are marked.
                val index=pName?.indexOf(it.toString(),0,false)
                Log.e(">>>: ","index: $index" )
                // A character missing from the name, or a null name, skips only that character and
                // not the rest of the key.
                if (index==null||index<0) return@forEach
                val colorS= ForegroundColorSpan(Color.parseColor("#CC2725"))
                // Each span covers exactly one character at the found index.
                spannableString.setSpan(colorS,index,index+1, 0)
            }

            address.text=spannableString
            // Unlike the current-place adapter, no row here shows the ipsNoLL block.
            noLayout.visibility=View.GONE
            if (position==0){
                lineV.visibility=View.GONE
            }else{
                lineV.visibility=View.VISIBLE
            }
            // position is captured at bind time, while list is read from the adapter at tap time.
            topLayout.setOnClickListener {
                poiClick(position,list)
            }
        }
    }

    override fun getItemCount(): Int =list.size

    /**
     * Replaces the results, for example after a new search, and rebinds every row.
     */
    fun setNewData(newList:List<IPoiInfo>){
        list=newList
        notifyDataSetChanged()
    }
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
