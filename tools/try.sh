#!/usr/bin/env bash
# Compile (or run another Maven goal, such as test) in a build directory of one's own, with
# optional candidate sources that build-excludes.txt still names:
#   tools/try.sh <build-dir> [candidates-file] [goal, default compile] [more Maven args]
# The first run in a new build directory fetches the AARs (online); later runs are offline.
cd "$(dirname "$0")/.."
B=$(realpath -m "$1"); C=${2:+$(realpath -m "$2")}; G=${3:-compile}; shift $(( $# < 3 ? $# : 3 ))
OFF=-o; [ -d "$B/aars" ] || OFF=
case "${MAVEN_OPTS:-}" in *-Xmx*) ;; *) export MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx6g";; esac
mvn $OFF -q -B "-DbuildDir=$B" "-Dcandidates=$C" "$@" $G 2>&1 \
  | grep -E '^\[ERROR\] (file:|/)|^e: |: error:|error: |FAIL|Tests run:|ERROR\] Failed' | grep -v 'Failed to execute goal' \
  | awk '!seen[$0]++' | head -${MAXERR:-400}
exit ${PIPESTATUS[0]}
