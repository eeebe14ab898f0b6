package i.layout.tableLayout;

public interface TableLayoutConstants {

    /** constant for alignment  left*/
    public static final int LEFT= 0;

    /** constant for alignment top*/
    public static final int TOP= LEFT;

    /** constant for alignment center*/
    public static final int CENTER= 1;

    /** constant for Full */
    public static final int FULL= 2;

    /** constant for alignment right*/
    public static final int RIGHT= 3;

    /** constant for alignment bottom*/
    public static final int BOTTOM= RIGHT;

    /** constant for alignment leading*/
    public static final int LEADING= 4;

    /** constant for alignment trailing*/
    public static final int TRAILING= 5;


    /** constant to declare behaviour: divide space equal*/
    public static final double FILL= -1;
    /** constant to declare behaviour: adjust to preferred size*/
    public static final double PREFERRED= -2;
    /** constant to declare behaviour: min size*/
    public static final double MINIMUM= -3;

}
