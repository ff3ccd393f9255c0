/*
 * Holds the diploma and logo image paths, plus the slot (0 for diploma, 1 for logo) that the next
 * camera or gallery result belongs to.
 */
package com.fensaro.edc.module.apply.diploma;

public class DiplomaModel implements DiplomaContract.Model {
    private String diplomaPath;
    private String logoPath;
    private int type;

    public void setDiplomaPath(String diplomaPath) {
        this.diplomaPath = diplomaPath;
    }

    public String getDiplomaPath() {
        return diplomaPath;
    }


    public String getLogoPath() {
        return logoPath;
    }

    public int getType() {
        return type;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setType(int type) {
        this.type = type;
    }
}
