/*
 * Declares an empty dialog subclass that adds nothing to JDialog.
 */
package client;

import javax.swing.JDialog;

final class SecurityInfoDialog2 extends JDialog
{
} // SecurityInfoDialog2
