#!/usr/bin/env bash
# Android build steps that Maven has no plug-in for, run by pom.xml at generate-sources:
#  1. unpacks the AARs that Maven copied to target/aars (classes into target/classes, test AARs into target/test-classes);
#  2. compiles and links the app's and the libraries' resources with aapt2, keeping the ids of the committed
#     R classes (com.jalronor and androidx.cardview) through --stable-ids, and fails if any of them drifts;
#  3. writes an R.java for every other library package, with the final ids;
#  4. tells Robolectric where the manifest and the resource package are.
# Usage: bash build/android.sh [target dir]   (OUT=/tmp/x checks the resources alone, without touching target/)
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${OUT:-${1:-target}}")
FW=/usr/share/android-framework-res/framework-res.apk
AAPT2=aapt2
mkdir -p "$T/aar" "$T/res-compiled"

for a in target/aars/*.aar target/test-aars/*.aar; do
  n=$(basename "$a" .aar)
  [ -d "$T/aar/$n" ] || { mkdir -p "$T/aar/$n"; unzip -q -o "$a" -d "$T/aar/$n"; }
done

if [ -z "${OUT:-}" ]; then
  # library classes go where javac and Robolectric find them
  stamp=$T/classes/.aar-classes
  if [ ! -f "$stamp" ] || [ -n "$(find target/aars target/test-aars -newer "$stamp" -name '*.aar')" ]; then
    mkdir -p "$T/classes" "$T/test-classes"
    for a in target/aars/*.aar; do
      n=$(basename "$a" .aar)
      for j in "$T/aar/$n/classes.jar" "$T/aar/$n"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -x "META-INF/*" -d "$T/classes" 2>/dev/null || [ $? = 11 ]; fi
      done
    done
    for a in target/test-aars/*.aar; do
      n=$(basename "$a" .aar)
      if [ ! -f "target/aars/$n.aar" ]; then unzip -q -o "$T/aar/$n/classes.jar" -x "META-INF/*" -d "$T/test-classes" 2>/dev/null || [ $? = 11 ]; fi
    done
    touch "$stamp"
  fi
fi

libs=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -f "target/aars/$n.aar" ] || continue
  z=$T/res-compiled/$n.zip
  [ -f "$z" ] || $AAPT2 compile --dir "$d/res" -o "$z"
  libs+=(-R "$z")
done
rm -f "$T/res-compiled/app.zip"
$AAPT2 compile --dir src/main/res -o "$T/res-compiled/app.zip"

# committed ids: "type name value" (cardview's are decimal)
committed() {
  awk '/static final class/ {t=$5} /static final int [A-Za-z_0-9]+ = / {v=$7; sub(";","",v); print t, $5, v}' "$1"
}
{ committed src/main/java/com/jalronor/R.java; committed src/main/java/androidx/cardview/R.java; } |
  grep -v '^styleable ' | awk '{v=$3; if (v !~ /^0x/) v=sprintf("0x%08x", v); print $1, $2, v}' | sort -u > "$T/committed-ids.txt"

link() {
  $AAPT2 link --manifest src/main/AndroidManifest.xml -I $FW --auto-add-overlay \
    --min-sdk-version 21 --target-sdk-version 34 "${libs[@]}" -R "$T/res-compiled/app.zip" \
    -A src/main/assets "$@"
}
# a first link gives the real names (R says AppTheme_NoActionBar where the style is AppTheme.NoActionBar)
link -o "$T/names.ap_" --emit-ids "$T/emitted-ids.txt"
awk 'NR==FNR {split($1, a, ":"); split(a[2], b, "/"); k=b[1] " " b[2]; gsub(/\./, "_", k); real[k]=a[2]; next}
     { k=$1 " " $2; if (k in real) print "com.jalronor:" real[k] " = " $3 }' \
  "$T/emitted-ids.txt" "$T/committed-ids.txt" > "$T/stable-ids.txt"
link -o "$T/resources.ap_" --stable-ids "$T/stable-ids.txt" --output-text-symbols "$T/R.txt"

# every committed field whose resource exists, styleables included, must equal the linked one
awk 'NR==FNR {v=$4; for (i=5; i<=NF; i++) v=v " " $i; got[$2 " " $3]=v; next}
     { k=$1 " " $2; if (!(k in got)) next; e=$3; for (i=4; i<=NF; i++) e=e " " $i; if (got[k] != e) { print "drifted: " $1 "/" $2 " " e " -> " got[k]; bad=1 } }
     END { exit bad }' "$T/R.txt" <(
  { committed src/main/java/com/jalronor/R.java; committed src/main/java/androidx/cardview/R.java; } |
    awk '{v=$3; if ($1 != "styleable" && v !~ /^0x/) v=sprintf("0x%08x", v); print $1, $2, v}'
  awk '/static final int\[\] [A-Za-z_0-9]+ = / {n=$5; getline; gsub(/^ +| +$/, ""); gsub(/, /, ", "); print "styleable", n, "{ " $0 " }"}' \
    src/main/java/com/jalronor/R.java) || { echo "committed resource ids drifted" >&2; exit 1; }

# R classes of the library packages, with the final ids
if [ -z "${OUT:-}" ]; then
  G=$T/generated-sources/r
  rm -rf "$G"
  for d in "$T"/aar/*/; do
    [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case "$p" in com.jalronor|androidx.cardview|"") continue;; esac
    mkdir -p "$G/${p//.//}"
    cat "$d/R.txt" >> "$G/${p//.//}/names.txt"
  done
  for f in $(find "$G" -name names.txt); do
    p=$(dirname "${f#$G/}"); p=${p//\//.}
    sort -u -k2,3 "$f" | awk -v p="$p" 'NR==FNR {k=$2 " " $3; v=$4; for (i=5; i<=NF; i++) v=v " " $i; val[k]=v; next}
      { k=$2 " " $3; if (!(k in val)) next; t[$2]=t[$2] "    public static final " $1 " " $3 " = " (($1=="int[]") ? "new int[] " : "") val[k] ";\n" }
      END { print "package " p ";\npublic final class R {"; for (c in t) print "  public static final class " c " {\n" t[c] "  }"; print "}" }' \
      "$T/R.txt" - > "$(dirname "$f")/R.java"
    rm "$f"
  done
  mkdir -p "$T/test-classes/com/android/tools"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.jalronor\n' \
    "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
fi
echo "resources linked: $T/resources.ap_"
