/*
 * Writes LAS text to a temporary file for each test, then checks the header fields and the data
 * arrays that lasFileReader returns. The shared curve section puts the depth curve first, followed
 * by two logs. That first curve becomes DepthName and DepthUnits, and the others fill the parallel
 * LogNames, LogUnits, LogCodes and LogDescs arrays in file order.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class lasFileReaderTest
{
    /**
     * JUnit injects a fresh temporary directory for each test and deletes it afterwards.
     */
    @TempDir
    Path Dir;

    private static final String CURVES = "~C\nDEPT.M  : depth\n"
            + "GR  .GAPI  07 310 01 00 : gamma ray\nNPHI.V/V  42 890 00 00 : neutron porosity\n";

    /**
     * Each call overwrites the same test.las file, so a test can build several readers in turn and
     * each one sees only the latest text.
     */
    private lasFileReader reader(final String Text) throws IOException {
        final Path LAS = Dir.resolve("test.las");
        Files.writeString(LAS, Text);
        return new lasFileReader(LAS.toFile());
    }

    @Test
    public void readHeadersReadsFullHeader() throws IOException {
        // Field values keep their inner spaces, as in "Acme Logging". Padding before the dot, as
        // in "FLD .", still matches the mnemonic, and the curve code is taken as everything
        // between the units and the colon.
        final lasHeaderInfo lasHI = reader("~Version\nVERS.  2.0 : version\nWRAP.  NO : wrap\n"
                + "~Well\nSTRT.M  100.0 : start\nSTOP.M  101.0 : stop\nSTEP.M  0.5 : step\n"
                + "NULL.  -999.25 : null\nCOMP.  Acme Logging : company\nWELL.  Well 7 : well\n"
                + "FLD .  North : field\nLOC .  Block 3 : location\nDATE.  2026-01-02 : date\n"
                + "UWI .  U-17 : id\n" + CURVES + "~Other\nGEOL.  Shale : geology\n~A\n")
                .readHeaders();
        assertEquals(2.0, lasHI.Version);
        assertEquals("NO", lasHI.Wrap);
        assertEquals(100.0, lasHI.StartDepth);
        assertEquals(101.0, lasHI.StopDepth);
        assertEquals(0.5, lasHI.DepthStep);
        assertEquals(-999.25, lasHI.NullValue);
        assertEquals("Acme Logging", lasHI.CompanyName);
        assertEquals("Well 7", lasHI.WellName);
        assertEquals("North", lasHI.FieldName);
        assertEquals("Block 3", lasHI.Location);
        assertEquals("2026-01-02", lasHI.LogDate);
        assertEquals("U-17", lasHI.WellID);
        assertEquals("Shale", lasHI.GeolName);
        assertEquals("DEPT", lasHI.DepthName);
        assertEquals("M", lasHI.DepthUnits);
        assertEquals(2, lasHI.nLogs);
        assertArrayEquals(new String[] {"GR", "NPHI"}, lasHI.LogNames);
        assertArrayEquals(new String[] {"GAPI", "V/V"}, lasHI.LogUnits);
        assertArrayEquals(new String[] {"07 310 01 00", "42 890 00 00"}, lasHI.LogCodes);
        assertArrayEquals(new String[] {"gamma ray", "neutron porosity"}, lasHI.LogDescs);
    }

    /**
     * The arrays are sized for exactly two rows. A value of -999.25 is expected back unchanged, so
     * the null marker is stored as read.
     */
    private void assertReadsTwoRows(final String Text) throws IOException {
        final double[] Depth = new double[2];
        final double[][] LogMat = new double[2][2];
        assertEquals(2, reader(Text).readData(Depth, LogMat));
        assertArrayEquals(new double[] {100.0, 100.5}, Depth);
        assertArrayEquals(new double[] {45.5, 50.0}, LogMat[0]);
        assertArrayEquals(new double[] {0.25, -999.25}, LogMat[1]);
    }

    @Test
    public void readDataReadsOneLineRows() throws IOException {
        // Blank lines and a bare "#" line inside the version section must not disturb parsing.
        assertReadsTwoRows("~V\n\n#\n" + CURVES + "~A\n100.0 45.5 0.25\n100.5 50.0 -999.25\n");
    }

    @Test
    public void headerWithoutWellOrGeolKeepsUnknown() throws IOException {
        // Sections are matched by their first letter, as in "~W". Without WELL or GEOL lines, both
        // fields keep the default "Unknown".
        final lasHeaderInfo lasHI =
                reader("~W\nCOMP.  Acme : company\n" + CURVES + "~A\n").readHeaders();
        assertEquals("Unknown", lasHI.WellName);
        assertEquals("Unknown", lasHI.GeolName);
    }

    @Test
    public void headerSkipsCommentAndBlankLines() throws IOException {
        // Any line starting with "#" is skipped, even one shaped like a curve line, so NPHI is the
        // only log.
        final lasHeaderInfo lasHI = reader("~C\n#MNEM.UNIT : comment\nDEPT.M  : depth\n\n#\n"
                + "# GR.GAPI : commented out\nNPHI.V/V  : neutron porosity\n~A\n").readHeaders();
        assertEquals("DEPT", lasHI.DepthName);
        assertArrayEquals(new String[] {"NPHI"}, lasHI.LogNames);
    }

    @Test
    public void wrappedRowsAreReadAcrossLines() throws IOException {
        // Values are taken in order across line breaks until each row has its depth plus one value
        // per curve.
        assertReadsTwoRows(CURVES + "~A\n100.0\n45.5 0.25\n100.5\n50.0\n-999.25\n");
    }

    @Test
    public void readDataRefusesDepthOfOtherLength() throws IOException {
        final lasFileReader Reader = reader(CURVES + "~A\n100.0 45.5 0.25\n");
        // Here Depth holds 3 rows but each curve holds 2, and the reader rejects that mismatch.
        assertThrows(IllegalArgumentException.class,
                () -> Reader.readData(new double[3], new double[2][2]));
    }

    @Test
    public void readEndsEarlyWithCompleteRowCount() throws IOException {
        final double[] Depth = new double[3];
        final double[][] LogMat = new double[2][3];
        // The "x" stops reading at the second row, so the valid third row is never stored and the
        // count is 1.
        assertEquals(1, reader(CURVES + "~A\n100.0 45.5 0.25\n100.5 x 0.30\n101.0 50.0 0.35\n")
                .readData(Depth, LogMat));
        assertEquals(100.0, Depth[0]);
        assertEquals(0.25, LogMat[1][0]);
        // Unread slots keep the zero that Java gives new arrays.
        assertEquals(0.0, Depth[2]);
        // The reused arrays take a single full row plus, in turn, nothing, a trailing blank line,
        // or a row missing one value. Each case counts 1, so an incomplete last row is not
        // counted.
        final String Row = CURVES + "~A\n100.0 45.5 0.25\n";
        assertEquals(1, reader(Row).readData(Depth, LogMat));
        assertEquals(1, reader(Row + "\n").readData(Depth, LogMat));
        assertEquals(1, reader(Row + "100.5 50.0\n").readData(Depth, LogMat));
    }
}
