package i.layout.tableLayout;

/**
 * The clearthought {@link info.clearthought.layout.TableLayout} under the toolkit's own package.
 *
 */
@SuppressWarnings("serial")
public class TableLayout extends info.clearthought.layout.TableLayout {

	public TableLayout() {
		super();
	}

	public TableLayout(double[][] size) {
		super(size);
	}
}
