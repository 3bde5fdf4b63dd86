/*
 * Produces the share payload for a report, or null when the request has no scene, so callers must
 * handle a null result.
 */
package com.adsdk.share;

import com.adsdk.model.AdRequest;
import com.adsdk.state.EarnSelectionState;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 由请求与返回状态生成上报的分享信息；请求没有分享场景时不上报
 */
public final class ShareInfoHelper {
    private ShareInfoHelper() {
    }

    public static final class ShareInfo {
        /**
         * The map built in create, exposed by reference.
         */
        public final Map<String, Object> payload;

        ShareInfo(Map<String, Object> payload) {
            this.payload = payload;
        }
    }

    public static ShareInfo create(AdRequest request, EarnSelectionState state) {
        if (request.shareScene == null || request.shareScene.isEmpty()) {
            return null;
        }
        // Insertion order is kept: slot_id, share_scene, config_key. The state must be non-null
        // here.
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("slot_id", request.slotId);
        payload.put("share_scene", request.shareScene);
        payload.put("config_key", state.configKey());
        return new ShareInfo(payload);
    }
}
