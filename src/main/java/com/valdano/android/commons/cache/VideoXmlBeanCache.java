/*
 * Keeps up to 20 VideoXmlBean entries keyed by string, evicting the least recently used; one
 * shared instance is built by a holder class when getInstance is first called.
 */
package com.valdano.android.commons.cache;

import android.util.LruCache;

import com.valdano.android.commons.beans.VideoXmlBean;

/**
 * This class is a LRU cache VideoXmlBean
 */
public class VideoXmlBeanCache extends LruCache<String, VideoXmlBean> {
    
    /**
     * LruCache's default sizeOf counts each entry as 1, so 20 is a limit on the number of entries.
     */
    private VideoXmlBeanCache() throws IllegalAccessException {
        super(20);
    }

    private static class SingletonHolder {
        private static VideoXmlBeanCache instance;

        static {
            try {
                instance = new VideoXmlBeanCache();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static VideoXmlBeanCache getInstance() {
        return SingletonHolder.instance;
    }

}
