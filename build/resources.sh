#!/usr/bin/env bash
# Compiles the app's res together with every AAR's res with Debian's aapt (v1), writes R for the app
# package and for each library package, and the file through which Robolectric finds the app.
# Usage: build/resources.sh TARGET_DIR APP_PACKAGE FRAMEWORK_RES_APK   (called by the pom)
set -euo pipefail
target=$1 app=$2 framework=$3
gen=$target/generated-sources/r
libres=$target/aar-res
mkdir -p "$gen" "$libres" "$target/test-classes/com/android/tools"

# Each AAR is unpacked once; its classes go onto the class path (test-only AARs onto the test one).
unpack() { # DIR-OF-AARS CLASSES-DIR
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$target/aars/$(basename "$f" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d" "$2"
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$2" || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$target/aar-files" "$target/classes"
unpack "$target/test-aar-files" "$target/test-classes"

# Library res, rewritten once into forms that aapt v1 (API 29 framework) accepts.
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar) aar=$target/aars/$(basename "$f" .aar)
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  [ -d "$libres/$name" ] && continue
  mkdir -p "$libres/$name"
  cp -r "$aar/res" "$libres/$name/res"
  res=$libres/$name/res
  find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  find "$res" -path '*/values*/*.xml' -exec perl -0pi -e '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
    s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
    s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
  ' {} +
  find "$res" -path '*/color*/*.xml' -exec perl -pi -e 's/\s(android|app):lStar="[^"]*"//g' {} +
  find "$res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  # <macro> definitions are inlined where @macro/x is used, then dropped.
  macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" || true)
  if [ -n "$macros" ]; then
    printf '%s\n' "$macros" | perl -ne 'print "$1\t$2\n" if /<macro name="([^"]+)">([^<]*)<\/macro>/' > "$libres/$name.macros"
    grep -rlE '@macro/|<macro ' "$res" | while read -r f; do
      perl -i -e 'open M, shift; while (<M>) { chomp; ($k, $v) = split /\t/; $m{$k} = $v } close M;
        local $/; $_ = <>; s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
        s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; print' "$libres/$name.macros" "$f"
    done
  fi
done

args=(-S src/main/res)
for d in "$libres"/*/res; do args+=(-S "$d"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" >"$target/aapt.log" 2>&1 \
  || { grep -v '^Invalid ID' "$target/aapt.log" | head -50 >&2; exit 1; }

# The app's R nested classes become extendable, and each library package gets an R of its own whose
# nested classes extend the app's: the same ids, without a full copy per package.
appr=$gen/${app//.//}/R.java
sed -i 's/public static final class/public static class/' "$appr"
types=$(grep -oE 'public static class [a-z_]+' "$appr" | awk '{print $4}')
# com.unity3d.ads: the ads SDK stand-in's package, whose R the code reads (R.id.text) as the app's.
pkgs=com.unity3d.ads
for f in "$target"/aar-files/*.aar; do
  aar=$target/aars/$(basename "$f" .aar)
  [ -f "$aar/AndroidManifest.xml" ] && [ -f "$aar/R.txt" ] && [ -s "$aar/R.txt" ] || continue
  pkgs="$pkgs $(grep -oE 'package="[^"]+"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
for pkg in $pkgs; do
  [ "$pkg" = "$app" ] && continue
  dir=$gen/${pkg//.//}
  [ -f "$dir/R.java" ] && continue
  mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $app.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app
EOF

cat > "$gen/${app//.//}/BuildConfig.java" <<EOF
package $app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$app";
}
EOF
