/*
 * Holds two ints that are set once in the constructor and only read afterwards; nothing here
 * checks their range, so any value passes through unchanged.
 */
package adcore;

/**
 * The material of one self-render ad: its type (1 is a video) and its shake interaction.
 */
public class AdData {
    private final int materialType;
    private final int shakeType;

    public AdData(int materialType, int shakeType) {
        this.materialType = materialType;
        this.shakeType = shakeType;
    }

    public int getMaterialType() {
        return materialType;
    }

    public int getShakeType() {
        return shakeType;
    }
}
