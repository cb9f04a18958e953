/*
 * Keeps a process-wide LRU cache of bitmaps in memory, created lazily through getInstance. Keys
 * are strings with one prefix for resource ids and another for member-role/image pairs, so the two
 * kinds of key never collide. The put methods keep an existing bitmap that has not been recycled
 * and store the new one only when the slot is empty or holds a recycled bitmap. recycleCache
 * empties the cache.
 */
package com.weldetec.ima.member.android.services.base;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class BitmapMemoryCache {

    private LruCache<String, Bitmap> mMemoryCache;
    static BitmapMemoryCache sInstance = null;
    private BitmapMemoryCache() {
        initCache();
    }

    private String getCacheKeyMemberRoleImage(int memberRoleId,int infoId){
        // For example, memberRoleId 12 and infoId 5 give "MemberRoleImage_12_5".
        return String.format("MemberRoleImage_%d_%d",memberRoleId,infoId);
    }

    private String getCacheKeyResource(int resourceId)
    {
        return "Resource_" + Integer.toString(resourceId);
    }

    public static BitmapMemoryCache getInstance(){
        if(sInstance==null)
            sInstance = new BitmapMemoryCache();
        return sInstance;

    }

    private void initCache()
    {
        // Sizes are measured in kilobytes. For example, a 256 MB heap limit gives 262144 KB, which
        // yields a 32768 KB cache.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Each entry is charged its pixel bytes in KB. A 1000x1000 ARGB_8888 bitmap is
                // 4000 × 1000 / 1024 = 3906 KB, and integer division counts bitmaps under 1 KB as
                // 0.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
    }

    public Bitmap get(int resourceId)
    {
        String cacheKey = getCacheKeyResource(resourceId);
        return mMemoryCache.get(cacheKey);

    }

    public Bitmap getMemberRoleImage(int memberRoleId,int imageId){
        String cacheKey = getCacheKeyMemberRoleImage(memberRoleId,imageId);
        return mMemoryCache.get(cacheKey);
    }

    public void put(int resourceId, Bitmap img)
    {
        // LruCache does not accept null values, so null images are ignored.
        if(img == null)
            return;
        String cacheKey = getCacheKeyResource(resourceId);
        Bitmap bm = get(resourceId);
        if(bm!=null)
        {
            if(!bm.isRecycled())
                return;
            mMemoryCache.remove(cacheKey);
        }
        mMemoryCache.put(cacheKey, img);
    }

    public void putMemberRoleImage(int memberRoleId,int imageId, Bitmap img){
        if(img == null)
            return;
        String cacheKey = getCacheKeyMemberRoleImage(memberRoleId,imageId);
        Bitmap bm = getMemberRoleImage(memberRoleId,imageId);
        if(bm!=null)
        {
            if(!bm.isRecycled())
                return;
            mMemoryCache.remove(cacheKey);
        }
        mMemoryCache.put(cacheKey, img);
    }



    public void recycleCache() {
        if(mMemoryCache == null)
            return;
        // Entries are only dropped from the cache; the bitmaps themselves are not recycled here.
        mMemoryCache.evictAll();
    }

}
