// Stand-in for UMeng's share SDK, which no registry serves: a web page to share; the plain panel shows its title.
package com.umeng.socialize.media;

public class UMWeb {

    private String title;

    /**
     * The URL is ignored here, as are the thumb and description below.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }

    public String getTitle() {
        return title;
    }
}
