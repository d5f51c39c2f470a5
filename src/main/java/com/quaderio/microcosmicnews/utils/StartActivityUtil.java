package com.quaderio.microcosmicnews.utils;

import android.content.Context;
import android.content.Intent;

import com.quaderio.microcosmicnews.audiovisual.AudioDetailsActivity;
import com.quaderio.microcosmicnews.audiovisual.VideoDetailsActivity;
import com.quaderio.microcosmicnews.house.TwoHouseDetailsActivity;
import com.quaderio.microcosmicnews.huodong.CanyuDetailsActivity;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;

/**
 * Opens the screen a banner or promo entry points at. The content types are the ones push
 * messages use: 1 news, 4 audio, 5 video, 6 special, 9 vote, 10 questionnaire, 11 event, and 13 a
 * second-hand house. Any other type opens nothing. Votes and
 * questionnaires open the log-in screen instead when no one is signed in.
 */
public class StartActivityUtil {

    public static void startActivity(Context context, int contentType, String contentId) {
        Intent intent = null;
        switch (contentType) {
            case 1:
                intent = new Intent(context, NewsDrtailsActivity.class);
                intent.putExtra("id", contentId);
                break;
            case 4:
                intent = new Intent(context, AudioDetailsActivity.class);
                intent.putExtra("id", contentId);
                break;
            case 5:
                // The video screen reads its id as an int.
                try {
                    int videoId = Integer.parseInt(contentId);
                    intent = new Intent(context, VideoDetailsActivity.class);
                    intent.putExtra("id", videoId);
                } catch (NumberFormatException e) {
                    intent = null;
                }
                break;
            case 6:
                SpecialActivity.showSpecial(context, contentId);
                break;
            case 9:
            case 10:
                // Votes and questionnaires need a signed-in user, as for push messages.
                if (SPUtils.getString("sp_user_token", "").equals("")) {
                    intent = new Intent(context, PassWordLoginActivity.class);
                    break;
                }
            case 11:
                intent = new Intent(context, CanyuDetailsActivity.class);
                intent.putExtra("id", contentId);
                intent.putExtra("type", contentType);
                break;
            case 13:
                intent = new Intent(context, TwoHouseDetailsActivity.class);
                intent.putExtra("id", contentId);
                break;
            default:
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
