~Version Information
 VERS.                 2.0 : LAS version 2.0
 WRAP.                  NO : one line per depth step
~Well Information
#MNEM.UNIT        DATA       : DESCRIPTION
 STRT.M            1000.0    : start depth
 STOP.M            1001.5    : stop depth
 STEP.M               0.5    : step
 NULL.             -999.25   : null value
 COMP.   Sample Logging Co   : company
 WELL.   Sample Well 1       : well
 FLD .   Sample Field        : field
 LOC .   Block 7             : location
 DATE.   2026-12-01          : log date
 UWI .   SW-0001             : unique well id
~Curve Information
 DEPT.M                      : depth
 GR  .GAPI      07 310 01 00 : gamma ray
 NPHI.V/V       42 890 00 00 : neutron porosity
 RHOB.G/C3      45 350 01 00 : bulk density
~Other Information
 GEOL.   Sandstone           : main lithology
~A  DEPT     GR      NPHI    RHOB
1000.0    45.20   0.310   2.450
1000.5    52.75   0.285   2.470
1001.0    60.10   0.240   -999.25
1001.5    48.90   0.295   2.430
