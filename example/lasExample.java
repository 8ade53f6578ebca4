/*
 * Reads the LAS file named by the first command-line argument, prints its header fields and curve
 * list, then prints every data row the reader returns. The header is read first because its depth
 * range and curve count size the arrays that readData then fills.
 */
import java.io.File;

/**
 * Reads the LAS file named on the command line and prints its header and data rows.
 */
public class lasExample
{
    public static void main(final String[] args) {
        final lasFileReader Reader = new lasFileReader(new File(args[0]));
        final lasHeaderInfo lasHI = Reader.readHeaders();
        System.out.println("Version: " + lasHI.Version + ", wrap: " + lasHI.Wrap);
        System.out.println("Depth: " + lasHI.StartDepth + " to " + lasHI.StopDepth + " step "
                + lasHI.DepthStep + " " + lasHI.DepthUnits + ", null: " + lasHI.NullValue);
        System.out.println("Company: " + lasHI.CompanyName + ", well: " + lasHI.WellName
                + ", field: " + lasHI.FieldName + ", location: " + lasHI.Location);
        System.out.println("Date: " + lasHI.LogDate + ", UWI: " + lasHI.WellID + ", geology: "
                + lasHI.GeolName);
        // Only the non-depth curves are listed here, since the depth curve's name and units are
        // held apart from the LogNames, LogUnits and LogDescs arrays.
        for (int i = 0; i < lasHI.nLogs; ++i) {
            System.out.println("Curve " + lasHI.LogNames[i] + " [" + lasHI.LogUnits[i] + "] "
                    + lasHI.LogDescs[i]);
        }
        // This counts both end depths, so 100.0 to 101.0 at step 0.5 gives round(2.0) + 1 = 3
        // rows; rounding absorbs small floating-point error in the quotient.
        final int nRows =
                (int) Math.round((lasHI.StopDepth - lasHI.StartDepth) / lasHI.DepthStep) + 1;
        final double[] Depth = new double[nRows];
        // Rows are indexed as [curve][row], so each curve's samples sit in one inner array.
        final double[][] LogMat = new double[lasHI.nLogs][nRows];
        final int nRead = Reader.readData(Depth, LogMat);
        System.out.println("Rows read: " + nRead);
        // The loop runs to nRead rather than nRows because readData can stop before the arrays are
        // full, and the rest then keep their zero defaults.
        for (int j = 0; j < nRead; ++j) {
            final StringBuilder Row = new StringBuilder().append(Depth[j]);
            for (int i = 0; i < lasHI.nLogs; ++i) {
                Row.append('\t').append(LogMat[i][j]);
            }
            System.out.println(Row);
        }
    }
}
