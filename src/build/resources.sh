#!/bin/bash
# Builds target/resources.ap_, the resource table whose ids are R.java's: a values/public.xml
# generated from R.java pins each name at its id, over the res/ of every AAR in target/aars.
set -euo pipefail
out=target/res
rm -rf "$out"
mkdir -p "$out/public/values"
awk 'BEGIN { print "<resources>" }
     / class / { type = $5 }
     / int / { sub(";", "", $7); printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, $5, $7 }
     END { print "</resources>" }' src/main/java/android/support/v7/e/R.java > "$out/public/values/public.xml"
sources=(-S "$out/public")
for aar in target/aars/mediarouter-*.aar target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    [ -d "$out/$name" ] && continue
    mkdir -p "$out/$name"
    unzip -q -o "$aar" 'res/*' -d "$out/$name" 2>/dev/null || true
    [ -d "$out/$name/res" ] && sources+=(-S "$out/$name/res")
done
unzip -q -o -p target/test-aars/monitor-*.aar classes.jar > target/test-aars/monitor-classes.jar
aapt package -f -M src/main/AndroidManifest.xml "${sources[@]}" --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
