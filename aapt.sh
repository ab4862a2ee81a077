#!/bin/bash
# Unpacks the AARs that Maven resolved (target/aars.txt) into target/classes, makes the app's R
# and each library's R with Debian's aapt, and packs the resources for Robolectric.
set -euo pipefail
T=target; mkdir -p $T/aar $T/classes $T/generated-sources/r
RES=(-S src/main/res); ASSETS=(-A src/main/assets); LIBS=()
IFS=: read -ra AARS < $T/aars.txt || true
for aar in "${AARS[@]}"; do
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
    done
    if [ -d "$d/res" ]; then
      # aapt v10 reads neither <id name=>, format= on android: attrs in styleables, nor forward @id/ references.
      find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
      find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  fi
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  if [ -f "$d/R.txt" ]; then LIBS+=("$d"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --output-text-symbols $T -F $T/resources.ap_
for d in "${LIBS[@]}"; do
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  [ "$pkg" = com.rest.my.life ] && continue
  out=$T/generated-sources/r/${pkg//.//}; mkdir -p "$out"
  awk -v pkg="$pkg" 'NR == FNR { want[$2 " " $3]; next }
    ($2 " " $3) in want {
      if ($2 != type) { if (type) print "  }"; type = $2; print "  public static final class " type " {" }
      v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      print "    public static " $1 " " $3 " = " v ";" }
    BEGIN { print "package " pkg ";\npublic final class R {" } END { if (type) print "  }"; print "}" }' \
    "$d/R.txt" $T/R.txt > "$out/R.java"
done
