/*
 * Shows a list of IPoi places in a RecyclerView, using the item_poi_search row layout. The first
 * row is drawn as a special row: it shows the ipsNoLL block and hides the details block and the
 * divider. Every other row shows the place's details. A tap on a row's top layout calls
 * currentPoiClick with the row position and the adapter's current list. setNewData swaps in a new
 * list and redraws every row.
 */
package com.quaderio.microcosmicnews.lknew.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.data.IPoi

class CurrentPoiAdapter(private var list:List<IPoi>,val currentPoiClick:(Int,List<IPoi>)->Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView=LayoutInflater.from(parent.context).inflate(R.layout.item_poi_search,parent,false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            val poi=list[position]
            val topLayout=findViewById<LinearLayout>(R.id.ipsTopLL)!!
            val noLayout=findViewById<LinearLayout>(R.id.ipsNoLL)!!
            val show=findViewById<ConstraintLayout>(R.id.ipsShowCon)!!
            val address=findViewById<TextView>(R.id.ipsAddress)!!
            val distance=findViewById<TextView>(R.id.ipsDistanceTv)!!
            val details=findViewById<TextView>(R.id.ipsDetailsTv)!!
            val isSelect=findViewById<ImageView>(R.id.ipsIsSelectIv)!!
            val lineV=findViewById<View>(R.id.ipsLineV)!!
            address.text=poi.mName
            // Distances of 100 or less get a fixed "within 100 m" label, so 80.0 shows that label
            // while 250.5 shows "250.5米".
            distance.text=if (poi.distance<=100.00) "100米以内" else "${poi.distance}米"
            details.text=poi.mAddr
            // INVISIBLE rather than GONE keeps the mark's space, so unselected rows line up with
            // selected ones.
            isSelect.visibility=if (poi.isSelect) View.VISIBLE else View.INVISIBLE
            // Row 0 always gets this layout, whatever place sits at index 0 of the list.
            if (position==0){
                noLayout.visibility=View.VISIBLE
                show.visibility=View.GONE
                lineV.visibility=View.GONE
            }else{
                noLayout.visibility=View.GONE
                show.visibility=View.VISIBLE
                lineV.visibility=View.VISIBLE
            }
            // position is fixed when the row is bound, but list is read from the adapter when the
            // tap happens, so it is the latest list given to setNewData.
            topLayout.setOnClickListener {
                currentPoiClick(position,list)
            }
        }
    }

    override fun getItemCount(): Int =list.size

    /**
     * The whole list is replaced and all rows rebind, with no per-item change animations.
     */
    fun setNewData(newList:List<IPoi>){
        list=newList
        notifyDataSetChanged()
    }
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
