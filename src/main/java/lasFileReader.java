/*
 * Reads a LAS well-log text file in two independent passes over the same File. readHeaders walks
 * the header blocks up to the ~A line, splitting each line into mnemonic, units, data and comment
 * through parseHeaderLine and the four shared fields it writes. It then files the values into a
 * lasHeaderInfo. readData opens the file again, skips to ~A and parses the numeric rows into
 * arrays the caller sizes. The header's nLogs counts the curves after depth, which matches the
 * number of values readData takes from LogMat.length on each row.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class lasFileReader
{
    private File LASFile;
    
    /**
     * Mnemonic, Units, Data and Comment hold the parts of the most recently parsed header line.
     * parseHeaderLine overwrites all four on every call, and readHeaders reads them right after
     * each call.
     */
    private String Mnemonic;
    private String Units;
    private String Data;
    private String Comment;
    
    public lasFileReader(File leFile) {
        LASFile = leFile;
    }
    
    public lasHeaderInfo readHeaders() {
        String line = "";
        String BlockTag = "";
        // Scratch storage for the ~C block, with room for up to 500 curve entries, trimmed into
        // exact-size arrays once the header ends.
        String[] LogNames = new String[500];
        String[] LogUnits = new String[500];
        String[] LogCodes = new String[500];
        String[] LogDescs = new String[500];
        int nLogs = 0;
        final lasHeaderInfo lasHI = new lasHeaderInfo();
        lasHI.WellName = "Unknown";
        lasHI.GeolName = "Unknown";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(LASFile));
        }
        catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        try {
            while (true) {
                line = br.readLine();
                // Blank lines are skipped before any substring call, so the one-character checks
                // below always have a character to look at.
                if (line.length() == 0) {
                    continue;
                }
                if (line.startsWith("~A")) {
                    break;
                }
                // The block tag is the uppercased second character, so "~Version" and "~V" both
                // select the V block.
                if (line.substring(0, 1).equals("~")) {
                    BlockTag = line.substring(1, 2).toUpperCase();
                    continue;
                }
                else if (line.substring(0, 1).equals("#")) {
                    continue;
                }
                this.parseHeaderLine(line);
                // Lines before the first ~ tag leave BlockTag empty, so they are parsed but match
                // no branch.
                if (BlockTag.equals("V")) {
                    if (Mnemonic.equals("VERS")) {
                        lasHI.Version = Double.parseDouble(Data);
                    }
                    else if (Mnemonic.equals("WRAP")) {
                        lasHI.Wrap = Data;
                    }
                }
                else if (BlockTag.equals("W")) {
                    if (Mnemonic.equals("STRT")) {
                        lasHI.StartDepth = Double.parseDouble(Data);
                    }
                    else if (Mnemonic.equals("STOP")) {
                        lasHI.StopDepth = Double.parseDouble(Data);
                    }
                    else if (Mnemonic.equals("STEP")) {
                        lasHI.DepthStep = Double.parseDouble(Data);
                    }
                    else if (Mnemonic.equals("NULL")) {
                        lasHI.NullValue = Double.parseDouble(Data);
                    }
                    else if (Mnemonic.equals("COMP")) {
                        lasHI.CompanyName = Data;
                    }
                    else if (Mnemonic.equals("WELL")) {
                        lasHI.WellName = Data;
                    }
                    else if (Mnemonic.equals("LOC")) {
                        lasHI.Location = Data;
                    }
                    else if (Mnemonic.equals("FLD")) {
                        lasHI.FieldName = Data;
                    }
                    else if (Mnemonic.equals("DATE")) {
                        lasHI.LogDate = Data;
                    }
                    else if (Mnemonic.equals("UWI")) {
                        lasHI.WellID = Data;
                    }
                }
                else if (BlockTag.equals("C")) {
                    // Every line of the ~C block counts as a curve, in file order, including the
                    // depth curve that comes first.
                    LogNames[nLogs] = Mnemonic;
                    LogUnits[nLogs] = Units;
                    LogCodes[nLogs] = Data;
                    LogDescs[nLogs] = Comment;
                    ++nLogs;
                }
                else if (BlockTag.equals("O") && Mnemonic.equals("GEOL")) {
                    lasHI.GeolName = Data;
                }
            }
        }
        catch (IOException ex) {}
        // The first curve of the ~C block is the depth index, not a log
        --nLogs;
        // Curves shift down by one. For example, DEPT, GR and RHOB in ~C give nLogs 2, DepthName
        // "DEPT" and LogNames [GR, RHOB].
        lasHI.nLogs = nLogs;
        lasHI.DepthName = LogNames[0];
        lasHI.DepthUnits = LogUnits[0];
        lasHI.LogNames = new String[nLogs];
        lasHI.LogUnits = new String[nLogs];
        lasHI.LogCodes = new String[nLogs];
        lasHI.LogDescs = new String[nLogs];
        for (int i = 0; i < nLogs; ++i) {
            lasHI.LogNames[i] = LogNames[i + 1];
            lasHI.LogUnits[i] = LogUnits[i + 1];
            lasHI.LogCodes[i] = LogCodes[i + 1];
            lasHI.LogDescs[i] = LogDescs[i + 1];
        }
        LogNames = null;
        LogUnits = null;
        LogCodes = null;
        LogDescs = null;
        try {
            br.close();
        }
        catch (IOException ex) {}
        return lasHI;
    }
    
    /**
     * Splits one header line by switching the tokenizer's delimiter between calls. The "." that
     * ends the mnemonic is not consumed, so it starts the units token and is stripped off. For
     * example, "STRT.M  1000.0 : Start" gives STRT, M, 1000.0 and Start. "WELL.  NAME : x" gives
     * an empty Units because the units token is just ".". Any missing part becomes "".
     */
    private void parseHeaderLine(final String line) {
        final StringTokenizer st = new StringTokenizer(line);
        try {
            Mnemonic = st.nextToken(".").trim().toUpperCase();
        }
        catch (NoSuchElementException e) {
            Mnemonic = "";
        }
        try {
            Units = st.nextToken(" ").trim();
            if (Units.startsWith(".")) {
                Units = Units.substring(1);
            }
        }
        catch (NoSuchElementException e) {
            Units = "";
        }
        try {
            Data = st.nextToken(":").trim();
        }
        catch (NoSuchElementException e) {
            Data = "";
        }
        try {
            // nextToken() keeps ":" as the delimiter, so the comment runs from the first colon to
            // the next one.
            Comment = st.nextToken().trim();
        }
        catch (NoSuchElementException e) {
            Comment = "";
        }
    }
    
    /**
     * Reopens the file and skips to ~A itself, so it does not rely on readHeaders having run.
     * LogMat is indexed [log][sample], and its length sets how many values follow depth on each
     * row. Returns the count of complete rows. On a bad number, a blank line, the end of the file
     * or a read error it returns early, later rows stay untouched and the failing row may be partly
     * written.
     */
    public int readData(final double[] Depth, final double[][] LogMat) {
        final int nLogs = LogMat.length;
        final int nData = Depth.length;
        int nRead = 0;
        String line = "";
        // This checks only the first log row against Depth. Depth.length alone bounds the row loop
        // below.
        if (LogMat[0].length != nData) {
            throw new IllegalArgumentException("Depth vector and log matrix not compatible.");
        }
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(LASFile));
        }
        catch (IOException ex) {
            return nRead;
        }
        try {
            // The comparison is uppercased, so a lowercase "~a" line also starts the data here.
            do {
                try {
                    line = br.readLine();
                }
                catch (IOException e) {
                    return nRead;
                }
            } while (!line.toUpperCase().startsWith("~A"));
            // Row j always lands at index j, and nRead equals j after each complete row, so the
            // filled entries are contiguous from 0.
            for (int j = 0; j < nData; ++j) {
                try {
                    line = br.readLine();
                }
                catch (IOException e) {
                    return nRead;
                }
                if (line == null) {
                    return nRead;
                }
                StringTokenizer st = new StringTokenizer(line);
                try {
                    Depth[j] = Double.parseDouble(st.nextToken());
                }
                catch (NumberFormatException | NoSuchElementException nfe) {
                    return nRead;
                }
                // Values are taken from the current line while it has tokens, and a new line is
                // read only when it runs out. For example, with three logs, "1000.0 50.0" followed
                // by "2.3 0.15" gives 50.0, 2.3 and 0.15. Tokens left over after the last log are
                // ignored, and the next row starts on a fresh line.
                for (int i = 0; i < nLogs; ++i) {
                    if (st.hasMoreTokens()) {
                        try {
                            LogMat[i][j] = Double.parseDouble(st.nextToken());
                        }
                        catch (NumberFormatException nfe) {
                            return nRead;
                        }
                    }
                    else {
                        // Wrapped data: the row continues on the next line
                        try {
                            line = br.readLine();
                        }
                        catch (IOException e) {
                            return nRead;
                        }
                        if (line == null) {
                            return nRead;
                        }
                        // Only one value is taken here; any further tokens on this line are
                        // consumed by the hasMoreTokens branch for the following logs.
                        st = new StringTokenizer(line);
                        try {
                            LogMat[i][j] = Double.parseDouble(st.nextToken());
                        }
                        catch (NumberFormatException | NoSuchElementException nfe) {
                            return nRead;
                        }
                    }
                }
                ++nRead;
            }
        }
        finally {
            try {
                br.close();
            }
            catch (IOException ex) {}
        }
        return nRead;
    }
}
