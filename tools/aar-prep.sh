#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied the AAR files:
#   target/aar/main-files/*.aar (compile scope)   target/aar/test-files/*.aar (test scope: all of them)
# 0. unzips each to target/aar/main/<name>/ resp. target/aar/test/<name>/ (test-only ones alone);
# 1. copies each AAR's classes.jar (+ libs/*.jar) into target/classes (resp. target/test-classes),
#    which javac and surefire already have on their class paths;
# 2. runs aapt over src/main/res + every AAR's res/ to make R.java for the app package and for
#    every library package that has resources (--extra-packages), plus target/resources.ap_,
#    the binary resource table that Robolectric's default (binary) resources mode loads.
# usage: aar-prep.sh BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK_RES_APK [MORE_R_PACKAGES a:b:c]
set -euo pipefail
base=$1 target=$2 pkg=$3 fw=$4 more=${5:-}
main_aars=$target/aar/main test_aars=$target/aar/test
gen=$target/generated-sources/r
stamp=$target/aar/prep.stamp

command -v aapt >/dev/null || { echo "aar-prep: aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "aar-prep: $fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Skip when nothing changed since the last run (and the outputs are still there).
if [ -f "$stamp" ] && [ -f "$target/resources.ap_" ] && [ -d "$gen" ] && [ -d "$target/classes/android/support" ] \
   && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$target/aar/main-files" "$target/aar/test-files" "$0" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  exit 0
fi

unpack() { # $1 = dir of .aar files, $2 = dest, $3 = dir of .aar files to skip (optional)
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar)
    [ -n "${3:-}" ] && [ -f "$3/$n.aar" ] && continue
    if [ ! -d "$2/$n" ] || [ "$f" -nt "$2/$n" ]; then
      rm -rf "$2/$n"; unzip -qo "$f" -d "$2/$n"
    fi
  done
}
unpack "$target/aar/main-files" "$main_aars"
unpack "$target/aar/test-files" "$test_aars" "$target/aar/main-files"

extract() { # $1 = dir of unpacked AARs, $2 = destination class dir
  mkdir -p "$2"
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
extract "$main_aars" "$target/classes"
[ -d "$test_aars" ] && extract "$test_aars" "$target/test-classes"

res_args=(-S "$base/src/main/res")
extra=()
[ -n "$more" ] && IFS=: read -r -a extra <<< "$more"   # in-tree modules (e.g. com.wellavia.apkandpatch)
for d in "$main_aars"/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && res_args+=(-S "${d}res")
  # a library whose R.txt lists symbols references its own R class: give it one
  if [ -s "${d}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
extra_csv=$(IFS=:; echo "${extra[*]}")

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  "${res_args[@]}" \
  ${extra_csv:+--extra-packages "$extra_csv"} \
  -J "$gen" \
  -F "$target/resources.ap_" \
  --output-text-symbols "$target/aar"
# the app's Manifest class (its MIPUSH_RECEIVE permission) is committed in src/main/java
rm -f "$gen/${pkg//.//}/Manifest.java"
touch "$stamp"
echo "aar-prep: R for $pkg + ${#extra[@]} library packages, $(( ${#res_args[@]} / 2 )) res dirs -> $target/resources.ap_"
