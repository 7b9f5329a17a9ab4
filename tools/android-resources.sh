#!/usr/bin/env bash
# Opens the AARs that Maven copied to target/aar-files/{main,test}, puts their classes where the
# compilers and the tests find them, and has Debian's aapt make the R classes (the app's and each
# library's) and the resource APK that Robolectric loads. Run by the build (pom.xml).
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
res_args=() packages=()
for scope in main test; do
  classes=$out/classes; [[ $scope == test ]] && classes=$out/test-classes
  mkdir -p "$classes"
  for aar in "$out"/aar-files/$scope/*.aar; do
    [[ -e $aar ]] || continue
    dir=$out/aars/$scope/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    if [[ $scope == main && -d $dir/res ]]; then
      # Old aapt reads ids only as <item type="id">.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
mkdir -p "$out/generated-sources/r" src/main/assets
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
