/*
 * Plain holder of one image value and two title strings, with public fields and no logic.
 */
package tupian.bianji.yscjzh.entity;

public class TabModel {
    public int img;
    public String title;
    public String title2;
}
