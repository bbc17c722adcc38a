#!/usr/bin/env bash
# Builds the library and runs the example: draw.sh NAME-OR-NUMBER DATA FILE.png [NAME=VALUE ...]
set -e
root=$(cd "$(dirname "$0")/.." && pwd)
mvn -B -q -f "$root/pom.xml" compile dependency:build-classpath -Dmdep.outputFile="$root/target/classpath.txt" >&2
exec java -Djava.awt.headless=true -cp "$root/target/classes:$(cat "$root/target/classpath.txt")" \
    "$root/examples/DrawBarcode.java" "$@"
