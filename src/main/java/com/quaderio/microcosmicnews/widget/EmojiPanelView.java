/*
 * Shows a fixed set of emoji images in a seven-column scrolling grid and reports each tap as that
 * emoji's bracketed text token. The constructor fills the emoji list first, then attaches a grid
 * layout and an adapter that reads the same list. Each cell is an ImageView whose drawable is
 * looked up by resource name when it is bound. The cell's tag carries its entry, so a tap maps
 * back to the token, which goes to the registered listener.
 */
package com.quaderio.microcosmicnews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanelView extends RecyclerView {

    /**
     * Display order of the grid: adapter position n shows entry n here. It is filled only once, by
     * ini(), so the adapter's item count stays at 29.
     */
    private List<EmojiData> emojiMap = new ArrayList<EmojiData>();
    private OnEmojiClickListener emojiClickListener;

    public EmojiPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The list must be filled before the adapter is attached, because the adapter reads its
        // size and entries straight from it.
        ini();
        // With seven columns, the 29 entries fill four full rows and a fifth row holding one cell.
        setLayoutManager(new GridLayoutManager(context, 7));
        setAdapter(new EmojiAdapter(this));
    }

    private void ini() {
        emojiMap.add(new EmojiData("[拜拜]", "baibai"));
        emojiMap.add(new EmojiData("[悲伤]", "beishang"));
        emojiMap.add(new EmojiData("[并不简单]", "bingbujiandan"));
        emojiMap.add(new EmojiData("[鄙视]", "bishi"));
        emojiMap.add(new EmojiData("[闭嘴]", "bizui"));
        emojiMap.add(new EmojiData("[馋嘴]", "chanzui"));
        emojiMap.add(new EmojiData("[喵]", "miao"));
        emojiMap.add(new EmojiData("[吃瓜]", "chigua"));
        emojiMap.add(new EmojiData("[吃惊]", "chijing"));
        emojiMap.add(new EmojiData("[打哈欠]", "dahaqi"));
        emojiMap.add(new EmojiData("[打脸]", "dalian"));
        emojiMap.add(new EmojiData("[叮]", "ding"));
        emojiMap.add(new EmojiData("[doge]", "doge"));
        emojiMap.add(new EmojiData("[二哈]", "erha"));
        emojiMap.add(new EmojiData("[费解]", "feijie"));
        emojiMap.add(new EmojiData("[跪了]", "guile"));
        emojiMap.add(new EmojiData("[鼓掌]", "guzhang"));
        emojiMap.add(new EmojiData("[哈哈]", "haha"));
        emojiMap.add(new EmojiData("[害羞]", "haixiu"));
        emojiMap.add(new EmojiData("[酷]", "ku"));
        emojiMap.add(new EmojiData("[可怜]", "kelian"));
        emojiMap.add(new EmojiData("[汗]", "han"));
        emojiMap.add(new EmojiData("[嘿嘿嘿]", "heiheihei"));
        emojiMap.add(new EmojiData("[黑线]", "heixian"));
        emojiMap.add(new EmojiData("[哼]", "heng"));
        emojiMap.add(new EmojiData("[坏笑]", "huaixiao"));
        emojiMap.add(new EmojiData("[花心]", "huaxin"));
        emojiMap.add(new EmojiData("[挤眼]", "jiyan"));
        emojiMap.add(new EmojiData("[可爱]", "keai"));
    }

    /**
     * Must be set before any cell is tapped, since the holder's onClick calls the listener without
     * checking it.
     */
    public void setEmojiClickListener(OnEmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    /**
     * Pairs the token delivered to the listener with the drawable resource name shown in the cell.
     */
    private class EmojiData {
        private String name;
        private String resName;

        public EmojiData(String name, String resName) {
            this.name = name;
            this.resName = resName;
        }

        public String getName() {
            return name;
        }

        public String getResName() {
            return resName;
        }
    }

    private class EmojiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;

        public EmojiHolder(@NonNull ImageView itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView;
            // Set once per created view, so the background and padding (raw pixels, not dp) carry
            // over when a view is recycled. Only the image and tag change on each bind.
            imageView.setBackgroundResource(R.drawable.bg_trans_gray);
            imageView.setPadding(5, 5, 5, 5);
        }

        public void show(EmojiData emojiData) {
            Context context = imageView.getContext();
            // Resolves the drawable by name within the app's own package at run time. A name with
            // no matching drawable resolves to id 0.
            imageView.setImageResource(context.getResources().getIdentifier(emojiData.getResName(), "drawable", context.getPackageName()));
            // The tag is overwritten on each bind, so a recycled cell always reports the emoji it
            // currently shows.
            imageView.setTag(emojiData);
        }

        @Override
        public void onClick(View view) {
            // Reads the entry from the tag rather than from the adapter position, so no position
            // lookup is needed.
            EmojiData emojiData = (EmojiData)view.getTag();
            emojiClickListener.onEmojiClicked(emojiData.getName());
        }
    }

    private class EmojiAdapter extends RecyclerView.Adapter {
        /**
         * Holds the panel for its Context and list; inside this class a field named View shadows
         * the android.view.View type.
         */
        private EmojiPanelView View;

        public EmojiAdapter(EmojiPanelView view) {
            View = view;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(View.getContext());
            return new EmojiHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EmojiHolder emojiHolder = (EmojiHolder)holder;
            // Reads the enclosing panel's list directly; it is the same list that getItemCount
            // sizes through the View field.
            emojiHolder.show(emojiMap.get(position));
        }

        @Override
        public int getItemCount() {
            return View.emojiMap.size();
        }
    }

    /**
     * Receives the EmojiData name, the bracketed token, not the drawable resource name.
     */
    public interface OnEmojiClickListener {
        void onEmojiClicked(String emojiName);
    }
}
