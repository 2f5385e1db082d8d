#!/usr/bin/env bash
# Unpacks the support library AARs (Maven puts no AAR on a class path) and makes R with Debian's aapt.
# Run by the pom in generate-sources: each AAR's classes.jar goes into target/classes, the test AARs'
# into target/test-classes; R for the app package and for every other package that the code imports
# comes from src/main/res and the AARs' res/, and target/resources.ap_ is what Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1 folder of AARs, $2 where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$ROOT/${aar%.aar}"
    if [ "$aar" -nt "$d" ]; then
      rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$ROOT/$aar")
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -rf "$2/META-INF"
}
unpack $T/aar/main $T/classes
unpack $T/aar/test $T/test-classes

res=(-S src/main/res)
packages=(unnamed com.selravio.fsw com.talvenia.selravio.fidorcash)
for d in $T/aar/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && packages+=("$p")
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_
