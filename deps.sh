#!/bin/bash
# Run by Maven before compiling: brings the Android libraries of deps.lock onto the class paths
# (each AAR's classes unpacked into target/classes, test-only ones into target/test-classes) and links
# src/main/res with the AARs' resources through aapt, for the library R classes and Robolectric.
set -e
cd "$(dirname "$0")"
T=$PWD/target
if [ ! -f "$T/deps/done" ]; then
  rm -rf "$T/deps" "$T/aar"; mkdir -p "$T/deps" "$T/classes" "$T/test-classes"
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>lock</groupId><artifactId>lock</artifactId><version>1</version><dependencies>'
    grep -v '^#' deps.lock | while IFS=: read -r g a v t s; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><scope>${s:-compile}</scope><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'; } > "$T/deps/pom.xml"
  mvn -B -q -f "$T/deps/pom.xml" dependency:copy-dependencies -DoutputDirectory="$T/deps" -Dmdep.useSubDirectoryPerScope=true
  for f in "$T"/deps/*/*.?ar; do
    out=$T/classes; [[ $f == */test/* ]] && out=$T/test-classes
    if [[ $f == *.aar ]]; then
      d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' "$d"/res/values/values.xml 2>/dev/null || true
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$out" -x 'module-info.class' 'META-INF/versions/*'; done
    else
      unzip -qq -o "$f" -d "$out" -x 'module-info.class' 'META-INF/versions/*'
    fi
  done
  # Debian's framework-res.apk (Android 10) lacks android:lStar, which androidx.core declares: link against 14.
  mvn -B -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory="$T/deps"
  touch "$T/deps/done"
fi
# The committed R.java stays the app's R: its ids are pinned through a public.xml for the resources
# that exist, and aapt's own R for the app is dropped.
link() {
  rm -rf "$T/r"; mkdir -p "$T/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res -S "$T/public" $(for d in "$T"/aar/*/res; do echo "-S $d"; done) \
    -I "$T"/deps/android-all-14-*.jar -F "$T/resources.ap_" -J "$T/r" \
    --extra-packages "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T"/aar/*/AndroidManifest.xml | sort -u | paste -sd:)"
}
ids() { awk '/ class /{t=$(NF-1)} / int /{gsub(/[=;]/," "); for(i=1;i<NF;i++) if($i=="int") print t, $(i+1), $(i+2)}' "$@"; }
APP=com/talrinex/remote/tracker
mkdir -p "$T/public/values"; echo '<resources/>' > "$T/public/values/public.xml"
link
{ echo '<resources>'
  ids "$T/r/$APP/R.java" | awk 'NR==FNR{have[$1" "$2]; next} ($1" "$2) in have {n=$2; if($1=="style") gsub(/_/,".",n); printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", $1, n, $3}' - <(ids src/main/java/$APP/R.java)
  echo '</resources>'; } > "$T/public/values/public.xml"
link
rm "$T/r/$APP/R.java"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.talrinex.remote.tracker\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" > "$T/test-classes/com/android/tools/test_config.properties"
