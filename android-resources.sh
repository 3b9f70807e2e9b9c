#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aar (classes.jar into the class folders, res/ for aapt),
# then has aapt make R for the app, for each package whose R the code imports and for each AAR,
# and the resource apk Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
pkgs=org.valrivik.plugin.events:org.valrivik.plugin.food:org.valrivik.plugin.isacademia:org.valrivik.plugin.beacons:org.valrivik.plugin.news
res=()
for aar in $t/aar/*.aar; do
    d=$t/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -q "$aar" -d "$d"
    out=$t/classes
    case "$aar" in */androidx.test.*) out=$t/test-classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
    -J $t/generated-sources/r -F $t/resources.ap_
